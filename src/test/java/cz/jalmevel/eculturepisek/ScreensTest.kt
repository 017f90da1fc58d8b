/*
 * Drives MainActivity under Robolectric against ContentServer and reads the section list as button
 * texts. Each test first waits for the start-up import to finish, then for the list to fill. The
 * first test moves from a section list to item details and back. The second opens a section guid
 * the content lacks.
 */
package cz.jalmevel.eculturepisek

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cz.jalmevel.et_kutils.getETColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * The sectionGuid extra picks which section the activity lists.
     */
    private fun start(sectionGuid: Long) = Robolectric.buildActivity(MainActivity::class.java,
        Intent().putExtra("sectionGuid", sectionGuid)).setup()

    private val AppCompatActivity.list get() = findViewById<RecyclerView>(R.id.fragmentDynamicBaseRecyclerView)

    /** Each button's text, with "#" before it when it is a brown section header. */
    private fun AppCompatActivity.buttons() = (0 until list.adapter!!.itemCount).map {
        val button = list.row(it).itemView.findViewById<Button>(R.id.button)
        val header = (button.background as ColorDrawable).color == getETColor(R.color.brown)
        (if (header) "#" else "") + button.text
    }

    private fun AppCompatActivity.tap(i: Int) {
        list.row(i).itemView.findViewById<Button>(R.id.button).performClick()
        idleUntil { true }
    }

    private fun AppCompatActivity.detail(): List<String> {
        idleUntil { supportFragmentManager.findFragmentByTag("DetailFragment")?.view != null && list.adapter?.itemCount == 5 }
        // Reads five rows, the count each detail here shows, with each row given as its visible
        // texts joined with commas.
        return (0 until 5).map { list.row(it).itemView.texts().joinToString() }
    }

    @Test
    fun sectionListOpensItemDetailsAndBackReturns() {
        ContentServer().use { server ->
            server.storeUrl()
            val controller = start(1)
            val activity = controller.get()
            awaitImported()
            idleUntil { activity.list.adapter?.itemCount == 9 }
            assertEquals("Kultura", activity.supportActionBar!!.title)
            val list = listOf("Prácheňské muzeum", "Sladovna", "#Divadla", "#Kina", "Kino Portyč",
                "#Městské divadlo", "Hamlet", "#Letní scéna", "Koncert pod hvězdami")
            assertEquals(list, activity.buttons())

            activity.tap(2)
            // Tapping the header #Divadla at position 2 opens nothing, so the back stack stays
            // empty.
            assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
            // Position 6 is Hamlet; its detail shows three texts, then its two dates, then the
            // Vstupné attribute.
            activity.tap(6)
            val hamlet = activity.detail()
            assertEquals(listOf("Hamlet", "Činohra", "Tragédie o pěti dějstvích."), hamlet.take(3))
            assertTrue(hamlet[3], "2019-03-10T19:00" in hamlet[3] && "2019-03-17T22:00" in hamlet[3])
            assertTrue(hamlet[4], "Vstupné" in hamlet[4] && "250 Kč" in hamlet[4])

            // Back returns to the same nine-row list.
            activity.onBackPressed()
            idleUntil { activity.list.adapter?.itemCount == 9 }
            assertEquals(list, activity.buttons())
            activity.tap(1)
            // Sladovna's detail has its three texts, and its last two rows show no text.
            assertEquals(listOf("Sladovna", "Subtitle", "Text", "", ""), activity.detail())
            // The detail observes its item; later tests empty the tables.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun unknownSectionShowsListAndNoRows() {
        ContentServer().use { server ->
            server.storeUrl()
            // Guid 999 is not in the content, so the title falls back to List and no rows are
            // shown.
            val activity = start(999).get()
            awaitImported()
            idleUntil { activity.supportActionBar!!.title == "List" }
            assertEquals(0, activity.list.adapter!!.itemCount)
        }
    }
}
