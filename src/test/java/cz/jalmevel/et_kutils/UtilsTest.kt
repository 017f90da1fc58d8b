/*
 * Robolectric tests for context helpers and small utilities. Pixels are rendered natively, so
 * drawables are really drawn and single pixels can be read. The tests cover bitmap size and tint
 * from getETBitmap, the rules for when getBackgroundDrawable draws a stroke, the all-or-nothing
 * results of lets, and addNotNull on a list.
 */
package cz.jalmevel.et_kutils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun bitmapsHaveTheDrawableSizeAndTint() {
        val photo = context.getETBitmap(R.drawable.fotka)
        // The bitmap takes the drawable's own size, 64 by 48.
        assertEquals(listOf<Any>(64, 48), listOf<Any>(photo.width, photo.height))
        val black = context.getETBitmap(R.drawable.ic_refresh)
        val red = context.getETBitmap(R.drawable.ic_refresh, Color.RED)
        // Pixel (12, 12) is the centre of the 24 by 24 icon. Without a tint it stays black; with
        // Color.RED it becomes red, and the size does not change.
        assertEquals(listOf<Any>(24, 24, Color.BLACK, Color.RED), listOf<Any>(red.width, red.height, black.getPixel(12, 12), red.getPixel(12, 12)))
    }

    @Test
    fun backgroundHasAStrokeOnlyWithColorAndWidth() {
        // Renders the drawable at 40 by 40 and samples the corner (0, 0), a point one pixel inside
        // the left edge, which lies within a 4-pixel stroke, and the centre.
        fun cornerEdgeCentre(drawable: GradientDrawable) = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).let {
            drawable.setBounds(0, 0, 40, 40)
            drawable.draw(Canvas(it))
            listOf(it.getPixel(0, 0), it.getPixel(1, 20), it.getPixel(20, 20))
        }
        val square = GradientDrawable.RECTANGLE
        val blue = listOf(Color.BLUE, Color.BLUE, Color.BLUE)
        // Only with both a stroke colour and a width is the border red at the corner and the edge,
        // while the centre keeps the fill colour.
        assertEquals(listOf(Color.RED, Color.RED, Color.BLUE), cornerEdgeCentre(context.getBackgroundDrawable(Color.BLUE, square, Color.RED, 4f)))
        // When either the stroke width or the colour is null, as here and on the next line, no
        // stroke is drawn and all three samples show the fill.
        assertEquals(blue, cornerEdgeCentre(context.getBackgroundDrawable(Color.BLUE, square, Color.RED, null)))
        assertEquals(blue, cornerEdgeCentre(context.getBackgroundDrawable(Color.BLUE, square, null, 4f)))
        // With the shape left to its default, the corner pixel stays transparent while the edge
        // and centre are filled, so the default shape does not paint the corner.
        assertEquals(listOf(Color.TRANSPARENT, Color.BLUE, Color.BLUE),
            cornerEdgeCentre(context.getBackgroundDrawable(Color.BLUE, strokeColor = null, strokeWidth = null)))
    }

    @Test
    fun letsAndAddNotNullSkipNulls() {
        // Each lets overload, for two to five arguments, returns the block's result only when
        // every argument is non-null. A single null anywhere, first or last, gives null.
        assertEquals(listOf(3, null, 6, null, 10, null, 15, null),
            listOf(lets(1, 2) { a, b -> a + b }, lets(1, null as Int?) { a, b -> a + b },
                lets(1, 2, 3) { a, b, c -> a + b + c }, lets(1, 2, null as Int?) { a, b, c -> a + b + c },
                lets(1, 2, 3, 4) { a, b, c, d -> a + b + c + d }, lets(null as Int?, 2, 3, 4) { a, b, c, d -> a + b + c + d },
                lets(1, 2, 3, 4, 5) { a, b, c, d, e -> a + b + c + d + e }, lets(1, 2, 3, 4, null as Int?) { a, b, c, d, e -> a + b + c + d + e }))
        val list = mutableListOf("b")
        // addNotNull(value) returns add's true, or null for a null value. The indexed form returns
        // Unit, or null for a null value. Nulls are never inserted, so the list ends as a, b, c.
        assertEquals(listOf(true, null, Unit, null), listOf(list.addNotNull("c"), list.addNotNull(null), list.addNotNull(0, "a"), list.addNotNull(0, null)))
        assertEquals(listOf("a", "b", "c"), list)
    }
}
