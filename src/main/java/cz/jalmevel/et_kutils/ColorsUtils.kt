package cz.jalmevel.et_kutils

import android.content.Context
import android.graphics.drawable.GradientDrawable

/**
 * Function to create background drawable (with border)
 * @param backgroundColor color of background
 * @param shape shape of the drawable - oval as default
 * @param strokeColor color of border - border is drawn only together with [strokeWidth]
 * @param strokeWidth width of border in dp
 */
fun Context.getBackgroundDrawable(
    backgroundColor: Int,
    shape: Int = GradientDrawable.OVAL,
    strokeColor: Int?,
    strokeWidth: Float?
): GradientDrawable {
    // strokeColor and strokeWidth have no defaults, so omitting shape requires passing them by
    // name.
    return GradientDrawable().apply {
        setColor(backgroundColor)
        this.shape = shape
        // A border is drawn only when both stroke values are set. The dp width is truncated to
        // whole pixels, for example 1.5 dp at density 2.0 gives 3 px.
        if (strokeColor != null && strokeWidth != null) {
            setStroke(DisplayUtils.dpToPx(strokeWidth).toInt(), strokeColor)
        }
    }
}
