/*
 * Maps each section kind to an integer code; codes don't follow declaration order.
 */
package cz.jalmevel.eculturepisek.constants

enum class SectionType(val value: Int) {
    DASHBOARD(1),
    HEADER(2),
    SUBSECTION(4),
    MAP(3)
}
