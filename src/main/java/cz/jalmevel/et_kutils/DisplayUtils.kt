package cz.jalmevel.et_kutils

import android.app.Activity

object DisplayUtils {

    fun dpToPx(dp: Float): Float {
        // Scales by the app's display density, so 20 dp at density 2.0 gives 40 px.
        return dp * getAppContext().resources.displayMetrics.density
    }

}

fun getDp(dp: Float): Float {
    return DisplayUtils.dpToPx(dp)
}

/**
 * The pixel value is truncated toward zero.
 */
fun getDp(dp: Int): Int {
    return DisplayUtils.dpToPx(dp.toFloat()).toInt()
}

fun getDispleyHeightPx(activity: Activity): Int {
    return activity.resources.displayMetrics.heightPixels
}

fun getDispleyWidthPx(activity: Activity): Int {
    return activity.resources.displayMetrics.widthPixels
}
