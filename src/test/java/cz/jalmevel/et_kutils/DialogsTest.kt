/*
 * Robolectric tests for the activity dialog extensions. Shown dialogs are read back through
 * ShadowAlertDialog as title, message, cancelable flag and the labels of the visible positive and
 * negative buttons. clickLatest presses a button, runs the looper and requires the dialog to be
 * gone. Because only the latest dialog is read, each check has to follow directly after the show
 * call it checks.
 */
package cz.jalmevel.et_kutils

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Also fails when the latest dialog is not showing, so each summary belongs to a dialog that
     * is actually open.
     */
    private fun latest(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog().also { assertTrue(it.isShowing) }

    private fun AlertDialog.summary(): List<Any?> {
        // Gives null for a button that is not visible, so a one-button dialog has null in the
        // negative slot.
        fun button(which: Int) = getButton(which).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        return listOf(shadowOf(this).title.toString(), shadowOf(this).message.toString(), shadowOf(this).isCancelable,
            button(AlertDialog.BUTTON_POSITIVE), button(AlertDialog.BUTTON_NEGATIVE))
    }

    private fun clickLatest(which: Int) = latest().apply {
        getButton(which).performClick()
        // Idling lets the click handling and dismissal queued on the main looper finish before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(isShowing)
    }

    @Test
    fun dialogsShowTitleTextAndButtons() {
        activity.showVersionDialog("1.2", 7)
        assertEquals(listOf("Version", "name: 1.2\ncode: 7", true, "OK", null), latest().summary())
        activity.showOkDialog("Hotovo", "Uloženo")
        assertEquals(listOf("Hotovo", "Uloženo", false, "OK", null), latest().summary())
        activity.showOkCancelDialog("Smazat", "Opravdu?")
        assertEquals(listOf("Smazat", "Opravdu?", false, "OK", "Zrušit"), latest().summary())
        activity.showMissingImplementationDialog()
        assertEquals(listOf("Funkce není implementována", "Na této funkci se pracuje, omlouváme se.", false, "OK", null),
            latest().summary())
        activity.showAlertDialog("Pozor")
        // showAlertDialog takes only the message: the title is empty, the dialog can be cancelled,
        // and it has both OK and Zrušit buttons.
        assertEquals(listOf("", "Pozor", true, "OK", "Zrušit"), latest().summary())

        // The fullscreen dialog has to inflate the given layout, shown by finding R.id.button, and
        // its window has to match the parent in both directions.
        val fullscreen = activity.getAndShowFullscreenDialog(activity, R.layout.widget_no_data)
        assertTrue(fullscreen.isShowing)
        assertNotNull(fullscreen.findViewById(R.id.button))
        assertEquals(MATCH_PARENT, fullscreen.window!!.attributes.width)
        assertEquals(MATCH_PARENT, fullscreen.window!!.attributes.height)
    }

    @Test
    fun okAndCancelRunTheirActionsAndDismiss() {
        val calls = ArrayList<String>()
        activity.showOkCancelDialog("T", "X", { calls.add("ok") }, { calls.add("cancel") })
        clickLatest(AlertDialog.BUTTON_NEGATIVE)
        activity.showOkCancelDialog("T", "X", { calls.add("ok") }, { calls.add("cancel") })
        clickLatest(AlertDialog.BUTTON_POSITIVE)
        activity.showOkDialog("T", "X") { calls.add("ok only") }
        clickLatest(AlertDialog.BUTTON_POSITIVE)
        // Without an action, OK still dismisses the dialog and adds nothing to calls.
        activity.showOkDialog("T", "X")
        clickLatest(AlertDialog.BUTTON_POSITIVE)
        // Each click ran only its own button's action, in click order: cancel never ran the OK
        // action, and the action-less OK added nothing.
        assertEquals(listOf("cancel", "ok", "ok only"), calls)
    }
}
