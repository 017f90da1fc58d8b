/*
 * Adds elements to mutable lists only when they are non-null.
 */
package cz.jalmevel.et_kutils

fun <E> MutableList<E>.addNotNull(element: E?) = element?.let { this.add(it) }

fun <E> MutableList<E>.addNotNull(index: Int, element: E?) = element?.let { this.add(index, it) }
