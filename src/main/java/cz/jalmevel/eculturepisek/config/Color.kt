/*
 * Wraps a packed ARGB color int so reflection can detect color fields.
 */
package cz.jalmevel.eculturepisek.config

data class Color(
    val int: Int
) {

}
