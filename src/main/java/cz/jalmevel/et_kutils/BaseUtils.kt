package cz.jalmevel.et_kutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Context.getETColor(resId: Int): Int {
    // Returns a resolved ARGB color value, not the resource id.
    return ContextCompat.getColor(this, resId)
}

fun Context.getETDrawable(resId: Int, tintColor: Int? = null): Drawable? {
    return ContextCompat.getDrawable(this, resId)?.apply {
        tintColor?.also {
            // The tint is applied both as a SRC_ATOP color filter and through DrawableCompat.
            this@apply.setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
            DrawableCompat.setTint(this@apply, it)
        }
    }
}

fun Context.getETBitmap(drawableRes: Int, tintColor: Int? = null): Bitmap {
    // Throws NullPointerException if no drawable is returned.
    val drawable: Drawable = this.getETDrawable(drawableRes, tintColor)!!

    val canvas = Canvas()
    // The bitmap uses the drawable's intrinsic size. Drawables without one report -1, which
    // createBitmap rejects.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    canvas.setBitmap(bitmap)
    // Bounds must be set before draw. Without them the drawable has empty bounds and nothing is
    // painted.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    drawable.draw(canvas)

    return bitmap
}

/**
 * Kotlin's nullable type - checker with function wrapping
 *
 * @param block compiled functionality when all [p1] and [p2] are not null
 * @return null if any parameter is null
 */
fun <T1: Any, T2: Any, R: Any> lets(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    // The block runs only when every argument is non-null. It may itself return null, so a null
    // result does not prove a null argument. For example, lets(1, null) { a, b -> a + b } is null.
    return when {
        (p1 == null) || (p2 == null) -> null
        else -> block(p1, p2)
    }
}

/**
 * Kotlin's nullable type - checker with function wrapping
 *
 * @param block compiled functionality when all [p1], [p2] and [p3] are not null
 * @return null if any parameter is null
 */
fun <T1: Any, T2: Any, T3: Any, R: Any> lets(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: (T1, T2, T3) -> R?
): R? {
    // Three-argument form of lets with the same rule.
    return when {
        (p1 == null) || (p2 == null) || (p3 == null) -> null
        else -> block(p1, p2, p3)
    }
}

/**
 * Kotlin's nullable type - checker with function wrapping
 *
 * @param block compiled functionality when all [p1], [p2], [p3] and [p4] are not null
 * @return null if any parameter is null
 */
fun <T1: Any, T2: Any, T3: Any, T4: Any, R: Any> lets(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    block: (T1, T2, T3, T4) -> R?
): R? {
    // Four-argument form of lets with the same rule.
    return when {
        (p1 == null) || (p2 == null) || (p3 == null) || (p4 == null) -> null
        else -> block(p1, p2, p3, p4)
    }
}

/**
 * Kotlin's nullable type - checker with function wrapping
 *
 * @param block compiled functionality when all [p1], [p2], [p3], [p4] and [p5] are not null
 * @return null if any parameter is null
 */
fun <T1: Any, T2: Any, T3: Any, T4: Any, T5: Any, R: Any> lets(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    p5: T5?,
    block: (T1, T2, T3, T4, T5) -> R?
): R? {
    // Five-argument form of lets with the same rule.
    return when {
        (p1 == null) || (p2 == null) || (p3 == null) || (p4 == null) || (p5 == null) -> null
        else -> block(p1, p2, p3, p4, p5)
    }
}
