/*
 * Declares a file-level string constant "Item", matching the Item entity's class name.
 */
package cz.jalmevel.eculturepisek.preparator

const val t_item = "Item"
