/*
 * Robolectric tests for single widgets shown in a WidgetHost list and for a widget dialog
 * fragment. They check HTML rendering and drawables in TextWidget, image loading and the
 * empty-subtitle rule in ImageWidget, the expand and collapse toggle of the radio-button survey,
 * and the title, rows, cancel button and model clearing of SampleDialog. row() reaches the view
 * bound at an adapter position, so each test reads what the adapter actually bound.
 */
package cz.jalmevel.et_kutils.widgetBase

import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.jalmevel.eculturepisek.idleUntil
import cz.jalmevel.eculturepisek.texts
import cz.jalmevel.et_kutils.R
import cz.jalmevel.et_kutils.widgetBase.widgets.ImageWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.survay.SurvayElement
import cz.jalmevel.widget.dynamics.MyDynamicWidgetListModel
import cz.jalmevel.widgets_sample.widgets.survay.RadioButtonSurvayWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * initAdditional sets the dialog title, and loadData fills the adapter with two text rows.
 */
class SampleDialog : MyBaseDynamicWidgetDialogFragment() {
    override fun createAdapter() = MyDynamicWidgetRecyclerAdapter(requireActivity(), MyMapperContext())
    override fun initAdditional() { title = "Vyberte" }
    override fun loadData() = adapter!!.updateData(MyDynamicWidgetListModel(mutableListOf(text("Jedna"), text("Dvě"))))
}

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    /**
     * Fails via !! when the position has no bound view holder, for example when it is not laid
     * out.
     */
    private fun WidgetHost.row(position: Int): View = w.recyclerView!!.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun textWidgetShowsHtmlAsBoldTextAndLinkAndItsDrawables() {
        val html = TextWidget().apply {
            // The HTML renders as "a b": the bold span covers index 0 to 1 and the link covers
            // index 2 to 3.
            text = """<b>a</b> <a href="x">b</a>"""
            drawableLeft = R.drawable.ic_refresh
            drawableRight = R.drawable.fotka
        }
        // The second widget's text, "x<y", has to be shown literally, with no link handling and no
        // drawables.
        val host = showWidgets(listOf(html, TextWidget().apply { text = "x<y" }))

        val shown = host.row(0).findViewById<TextView>(R.id.textView)
        val styled = shown.text as Spanned
        assertEquals("a b", styled.toString())
        val bold = styled.getSpans(0, styled.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals(0 to 1, styled.getSpanStart(bold) to styled.getSpanEnd(bold))
        val link = styled.getSpans(0, styled.length, URLSpan::class.java).single()
        assertEquals("x", link.url)
        assertEquals(2 to 3, styled.getSpanStart(link) to styled.getSpanEnd(link))
        assertTrue(shown.movementMethod is LinkMovementMethod)
        // compoundDrawables is ordered left, top, right, bottom, so indexes 0 and 2 are
        // drawableLeft and drawableRight.
        assertNotNull(shown.compoundDrawables[0])
        assertNotNull(shown.compoundDrawables[2])

        val plain = host.row(1).findViewById<TextView>(R.id.textView)
        assertEquals("x<y", plain.text.toString())
        assertFalse(plain.movementMethod is LinkMovementMethod)
        assertNull(plain.compoundDrawables[0])
    }

    @Test
    fun imageWidgetShowsDrawableAndHidesSubtitleWhenTextIsEmpty() {
        fun image(subtitle: String) = ImageWidget().apply { drawableRes = R.drawable.fotka; text = subtitle }
        val host = showWidgets(listOf(image("Foto"), image("")))

        val photo = host.row(0).findViewById<ImageView>(R.id.photo)
        // The image is set later than binding, so the test waits for it before expecting the
        // progress bar to be hidden.
        idleUntil { photo.drawable != null }
        assertEquals(View.GONE, host.row(0).findViewById<View>(R.id.photoProgressBar).visibility)
        val subtitle = host.row(0).findViewById<TextView>(R.id.subtitleTextView)
        assertEquals(View.VISIBLE to "Foto", subtitle.visibility to subtitle.text.toString())
        assertEquals(View.GONE, host.row(1).findViewById<View>(R.id.subtitleTextView).visibility)
    }

    @Test
    fun surveyListsChoicesWhenExpandedAndTitleTapTogglesThem() {
        // With expanded set, the title and both choices are shown at once.
        val survey = RadioButtonSurvayWidget(0).apply { element = SurvayElement("Otázka", listOf("Ano", "Ne")); expanded = true }
        val host = showWidgets(listOf(survey))
        val choices = host.row(0).findViewById<RadioGroup>(R.id.radioGroup)
        assertEquals(listOf("Otázka", "Ano", "Ne"), host.row(0).texts())
        // Binding the same survey widget again must not add the choices a second time; the texts
        // stay the same three.
        host.w.adapter!!.updateData(MyDynamicWidgetListModel(mutableListOf(survey)))
        idleFor(100)
        assertEquals(listOf("Otázka", "Ano", "Ne"), host.row(0).texts())

        // The first tap on the title hides the radio group, leaving only the question text. The
        // second tap shows it again.
        host.row(0).findViewById<View>(R.id.titleLinearLayout).performClick()
        assertEquals(View.GONE, choices.visibility)
        assertEquals(listOf("Otázka"), host.row(0).texts())
        host.row(0).findViewById<View>(R.id.titleLinearLayout).performClick()
        assertEquals(View.VISIBLE, choices.visibility)
    }

    @Test
    fun dialogShowsTitleWidgetsAndCancelAndEmptiesModelOnDismiss() {
        SampleDialog().show(newActivity().supportFragmentManager, null)
        idleFor(100)
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Vyberte", shadowOf(alert).title)
        val list = alert.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Jedna", "Dvě"), list.texts())
        // The only button, under BUTTON_POSITIVE, is labelled Zrušit.
        val cancel = alert.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Zrušit", cancel.text.toString())

        cancel.performClick()
        idleFor(100)
        assertFalse(alert.isShowing)
        // Dismissing the dialog must leave the adapter's model empty.
        assertEquals(0, (list.adapter as MyDynamicWidgetRecyclerAdapter).model.size())
    }
}
