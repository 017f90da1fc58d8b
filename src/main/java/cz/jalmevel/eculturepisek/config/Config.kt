/*
 * Holds default config values that BaseConfig sends as remote defaults and then overwrites by
 * field name, so renaming a property also changes its remote key.
 */
package cz.jalmevel.eculturepisek.config

@Suppress("PropertyName")
open class Config : cz.jalmevel.eculturepisek.config.BaseConfig() {

    open var preparatorUrl: String = "www.preparator.example"

    open var primaryColor: Color = Color(android.graphics.Color.parseColor("#0000FF"))

    open var example: Example = Example(16, "Panda")

    open var defectCategories: DefectCategories = DefectCategories(
        listOf(
            DefectCategory("zelen", "Zeleň"),
            DefectCategory("sport", "Sport"),
            DefectCategory("osvetleni", "Osvětlení")
        )
    )


}
