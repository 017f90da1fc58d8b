/*
 * JSON-backed config value whose null-parse fallback is Example(1, "x").
 */
package cz.jalmevel.eculturepisek.config

data class Example(
    val id: Int,
    val text: String
) {

}
