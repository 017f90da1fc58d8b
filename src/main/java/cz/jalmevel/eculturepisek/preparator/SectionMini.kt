/*
 * Holds a section's guid, optional parent guid and optional title, all as strings.
 */
package cz.jalmevel.eculturepisek.preparator

data class SectionMini(
        val guid: String,
        val sectionSection: String? = null,
        val title: String? = null
)
