/*
 * Starts MainActivity with no extras against ContentServer and waits for the import and the seven
 * dashboard rows. It then prints the screen's texts and draws the window into a PNG. Finally it
 * reads each row's texts and background color and checks that tapping the first colored tile opens
 * the not-implemented dialog.
 */
package cz.jalmevel.eculturepisek

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import cz.jalmevel.et_kutils.getETColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Start and dashboard: the README's run command. Prints what the screen shows and saves
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun startImportsContentAndShowsTheDashboard() {
        ContentServer().use { server ->
            server.storeUrl()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.fragmentDynamicBaseRecyclerView)
            awaitImported()
            // The seven rows are a header row, a ViewPager row and five colored tiles.
            idleUntil { list.adapter?.itemCount == 7 }

            val root = activity.window.decorView
            println("Screen: " + root.texts().joinToString(" | "))
            // The bitmap has the decor view's laid-out size; the native graphics mode makes draw
            // fill it with real pixels.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

            // The grid is taller than the screen: each row is scrolled into view and read there.
            val texts = ArrayList<String>()
            val rows = (0 until 7).map { list.row(it).itemView.also { row -> texts.addAll(row.texts()) } }
            assertEquals("ePRŮVODCE", texts.first())
            // Row 1's first child is a ViewPager with five pages.
            assertEquals(5, (rows[1] as ViewGroup).getChildAt(0).let { it as ViewPager }.adapter!!.count)
            assertEquals(listOf("Kultura", "Sport", "Turistika", "12", "Akce", "Památky"), texts.takeLast(6))
            val colors = listOf(R.color.green_dark, R.color.yellow, R.color.green_light, R.color.blue, R.color.transparent)
            // Rows 2 to 6 carry the five colors in order, and the last one is transparent.
            colors.forEachIndexed { i, color ->
                assertEquals(activity.getETColor(color), (rows[i + 2].background as ColorDrawable).color)
            }

            // Row 2 is the green_dark tile; tapping it opens an alert dialog, and the latest
            // dialog shown is checked.
            rows[2].performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("Funkce není implementována", shadowOf(dialog).title)
        }
    }
}
