package cz.jalmevel.et_kutils

import androidx.annotation.ColorRes

/**
 * Values a widget uses where it sets none of its own. Paddings are in pixels.
 */
object Defaults {

    @ColorRes
    val backgroundColor: Int = R.color.transparent

    val paddingLeft: Int = getDp(8)

    val paddingTop: Int = getDp(8)

    val paddingBottom: Int = getDp(8)

    @ColorRes
    val textColor: Int = R.color.black

}
