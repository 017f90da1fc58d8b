/*
 * One defect category's key and label, parsed from remote JSON.
 */
package cz.jalmevel.eculturepisek.config

data class DefectCategory(
    val key: String,
    val valueCz: String
) {

}
