/*
 * Wraps the category list; get throws for an index out of range.
 */
package cz.jalmevel.eculturepisek.config

class DefectCategories(val categories: List<DefectCategory>) {

    fun get(i: Int): DefectCategory {
        return categories[i]
    }

    override fun toString(): String {
        return categories.toString()
    }
}
