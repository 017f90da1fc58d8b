package cz.jalmevel.et_preparator

/**
 * The <commands> element; CommandsTypeAdapter reads past its children and keeps nothing.
 */
class Commands
