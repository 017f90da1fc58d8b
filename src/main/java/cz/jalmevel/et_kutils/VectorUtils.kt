/*
 * Puts tinted drawables into the compound drawable slots of a TextView. Each tint is resolved from
 * a color resource by getETColor and applied by getETDrawable.
 */
package cz.jalmevel.et_kutils

import android.content.Context
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

object VectorUtils {

    fun setCompoundDrawablesWithIntrinsicBoundsTop(context: Context, view: TextView, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
        // Only the top slot is filled and the other three are cleared; the drawable's intrinsic
        // size gives its bounds.
        view.setCompoundDrawablesWithIntrinsicBounds(null, context.getETDrawable(drawableRes, context.getETColor(colorRes)), null, null)
    }

    /**
     * A null drawable leaves its side empty; top and bottom are always cleared.
     */
    fun setCompoundDrawablesWithIntrinsicBounds(
        context: Context,
        textView: TextView,
        @DrawableRes left: Int?,
        @ColorRes leftColorRes: Int,
        @DrawableRes right: Int?,
        @ColorRes rightColorRes: Int
    ) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            left?.let { context.getETDrawable(it, context.getETColor(leftColorRes)) },
            null,
            right?.let { context.getETDrawable(it, context.getETColor(rightColorRes)) },
            null
        )
    }

}
