package cz.jalmevel.et_preparator

/**
 * A path read from the XML whose file StringPathTypeConverter downloads into internal storage.
 */
data class StringPath(val value: String)
