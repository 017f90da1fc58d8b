/*
 * Supplies city-specific settings over the base config: the preparator host, a primary colour
 * parsed from a hex string, an example value and one defect category.
 */
package cz.jalmevel.eculturepisek.pisek

import cz.jalmevel.eculturepisek.config.Color
import cz.jalmevel.eculturepisek.config.DefectCategories
import cz.jalmevel.eculturepisek.config.DefectCategory
import cz.jalmevel.eculturepisek.config.Example

class Config : cz.jalmevel.eculturepisek.config.Config() {
    override var preparatorUrl = "www.city.example"
    override var primaryColor = Color(android.graphics.Color.parseColor("#00dd00"))
    override var example = Example(16, "Panda")
    override var defectCategories = DefectCategories(
            listOf(
                    DefectCategory("k", "kokos")
            ))
}
