package cz.jalmevel.et_kutils

/**
 * Fragment transition styles; AnimationUtils.addMyAnimation maps each to its animation resources.
 */
enum class AnimationType {
    SLIDE,
    SLIDE_FROM_BOTTOM,
    FADE,
    FLIP
}
