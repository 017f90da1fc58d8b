/*
 * Shared test fixtures and Robolectric tests for the widget list screen. WidgetHost is a
 * BaseDynamicWidgetFragmentV2 whose BaseWidgetProvider2 builds the adapter, shows fixed rows
 * instead of loading, and counts reloads. showWidgets places a host in a fresh activity and lets
 * it lay out. text() makes a TextWidget row that can report its removal. gesture() feeds timed
 * touch events to a view. The tests cover row order, the loading overlay, pull-to-refresh, click
 * listeners on rebound rows, swipe-to-remove and drag, the alphabet scroller, and weighted
 * heights.
 */
package cz.jalmevel.et_kutils.widgetBase

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cz.jalmevel.eculturepisek.fragment.BaseDynamicWidgetFragmentV2
import cz.jalmevel.eculturepisek.texts
import cz.jalmevel.et_kutils.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.SpaceWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import cz.jalmevel.widget.dynamics.MyDynamicWidgetListModel
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView
import java.time.Duration

/**
 * The row type every helper uses, so TextWidget and SpaceWidget instances can share one list.
 */
typealias Row = MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>

/** A widget list screen whose showData shows the given rows. */
class WidgetHost(private val rows: List<Row>, setup: BaseWidgetProvider2.() -> Unit) : BaseDynamicWidgetFragmentV2() {
    var reloads = 0
    // The setup block is applied to the provider before the fragment uses it, so tests switch
    // options such as withRefresh or the swipe helper type on it.
    override val w: BaseWidgetProvider2 = object : BaseWidgetProvider2() {
        override fun createAdapter() = MyDynamicWidgetRecyclerAdapter(requireActivity(), MyMapperContext())
        // Loading only shows the fixed rows, so no network or data source is involved.
        override fun loadData() = showData()
        // reload only counts calls, so a pull-to-refresh can be checked by the counter alone.
        override fun reload() { reloads++ }
    }.apply(setup)

    // Passes the model a new mutable copy, so removals made through the model leave rows
    // unchanged. The adapter must already exist, or the !! fails.
    override fun showData() = w.adapter!!.updateData(MyDynamicWidgetListModel(rows.toMutableList()))
}

fun newActivity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun showWidgets(rows: List<Row>, setup: BaseWidgetProvider2.() -> Unit = {}): WidgetHost {
    val host = WidgetHost(rows, setup)
    // commitNow attaches the fragment at once. The 100 ms idle then lets the list lay out and bind
    // its rows.
    newActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    idleFor(100)
    return host
}

/** A TextWidget found by its text; its text goes into removed when the model removes it. */
fun text(value: String, removed: MutableList<String>? = null): Row = object : TextWidget() {
    // When the model removes the row, onRemove adds its text to removed, if a list was given.
    override fun onRemove() { removed?.add(text) }
}.apply { text = value; searchText = value }

/** Touches the view: down at the first point (then runs between), moves through the others, up at the last. */
fun View.gesture(vararg points: Pair<Float, Float>, between: () -> Unit = {}) {
    // Timestamps step by 100 ms from the down time: point i is sent at start + i * 100, and the up
    // event at start + size * 100.
    val start = SystemClock.uptimeMillis()
    points.forEachIndexed { i, (x, y) ->
        val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
        dispatchTouchEvent(MotionEvent.obtain(start, start + i * 100L, action, x, y, 0))
        // between runs right after the down event and before any move, which is where a test
        // starts a drag.
        if (i == 0) between()
        idleFor(100)
    }
    val (x, y) = points.last()
    dispatchTouchEvent(MotionEvent.obtain(start, start + points.size * 100L, MotionEvent.ACTION_UP, x, y, 0))
    // The long idle after the up event lets swipe, drag and refresh animations settle before
    // assertions.
    idleFor(1000)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetListTest {
    // Views are drawn as on a device, so view animations (the refresh spinner's) run and end.
    @Before fun drawViews() = ShadowView.setUseRealDrawTraversals(true)

    /**
     * The draw-traversal setting is static, so it is reset after each test to keep it from
     * reaching other tests.
     */
    @After fun stopDrawing() = ShadowView.setUseRealDrawTraversals(false)

    @Test
    fun listShowsWidgetsInOrderWithLoadingOverlayAndPullToRefresh() {
        val host = showWidgets(listOf(text("One"), SpaceWidget(), text("Two"))) { withRefresh = true }
        val list = host.w.recyclerView!!
        // The space row adds no text, so only the two text rows appear, in list order.
        assertEquals(listOf("One", "Two"), list.texts())

        val overlay = host.requireView().findViewById<View>(R.id.fl_loading)
        assertEquals(View.GONE, overlay.visibility)
        host.w.showLoading()
        assertEquals(View.VISIBLE, overlay.visibility)
        // The overlay is shown through the provider and hidden through the fragment, and both
        // paths act on the same view.
        host.hideLoading()
        assertEquals(View.GONE, overlay.visibility)

        val refresh = host.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Pulls straight down from y 10 to 400 at a fixed x. One pull has to give exactly one
        // reload.
        refresh.gesture(50f to 10f, 50f to 60f, 50f to 200f, 50f to 400f)
        assertEquals(1, host.reloads)

        // A row bound again for a widget without a listener drops the listener of its earlier widget.
        var taps = 0
        fun show(vararg rows: Row) { host.w.adapter!!.updateData(MyDynamicWidgetListModel(rows.toMutableList())); idleFor(100) }
        // First both rows get the counting listener and the first row is tapped once, so taps
        // becomes 1. After both rows are rebound with listener-free widgets, tapping them must
        // leave taps at 1.
        show(*Array(2) { SpaceWidget().apply { onClickListener = View.OnClickListener { taps++ } } })
        list.getChildAt(0).performClick()
        show(SpaceWidget(), SpaceWidget())
        (0..1).forEach { list.getChildAt(it).performClick() }
        assertEquals(1, taps)
    }

    @Test
    fun swipeRemovesRowThroughModelAndDragMovesRow() {
        val removed = ArrayList<String>()
        val told = ArrayList<String>()
        val host = showWidgets(listOf("A", "B", "C", "D").map { text(it, removed) }) {
            swipeAndDragHelperType = SwipeAndDragHelper.Type.SWIPE_AND_DRAG
            swipeAndDragHelperDelegate = object : SwipeAndDragHelper.SwipeAndDragHelperDelegate {
                override fun onViewMoved(oldPosition: Int, newPosition: Int) { told.add("moved $oldPosition $newPosition") }
                override fun onViewSwiped(position: Int) { told.add("swiped $position") }
            }
        }
        // Back from the back stack, the screen builds its view again with one helper on the list.
        host.parentFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        idleFor(100)
        host.parentFragmentManager.popBackStack()
        idleFor(100)
        val list = host.w.recyclerView!!
        assertEquals(1, list.itemDecorationCount)
        // The second row, B, is swiped at its vertical middle.
        val row = list.getChildAt(1)
        val y = row.top + row.height / 2f
        // Swipes right from x 20 to ten pixels short of the right edge. The row leaves through the
        // model, so B lands in removed and the delegate hears swiped 1.
        list.gesture(20f to y, 60f to y, 200f to y, list.width - 10f to y)
        assertEquals(listOf("B"), removed)
        assertEquals(listOf("A", "C", "D"), list.texts())

        val height = list.getChildAt(0).height
        // A drag starts as a widget's drag handle starts it, from a touch on the row.
        list.gesture(20f to height / 2f, 20f to height / 2f + 5, 20f to height * 1.8f) {
            host.w.adapter!!.touchHelper!!.startDrag(list.findViewHolderForAdapterPosition(0)!!)
        }
        assertEquals(listOf("C", "A", "D"), list.texts())
        assertEquals(listOf("swiped 1", "moved 0 1"), told)

        val dragOnly = showWidgets(listOf("A", "B").map { text(it, removed) }) { swipeAndDragHelperType = SwipeAndDragHelper.Type.DRAG }
        // The same swipe on a drag-only list must remove nothing. y and the width come from the
        // first list, which fills a screen of the same size.
        dragOnly.w.recyclerView!!.gesture(20f to y, 60f to y, 200f to y, list.width - 10f to y)
        assertEquals(listOf("A", "B"), dragOnly.w.recyclerView!!.texts())
    }

    @Test
    fun touchOnIndexLetterBringsItsFirstRowToTop() {
        // Thirty names, A1 to E6, follow a leading space row, so C1 is at adapter position 1 + 2 *
        // 6 = 13.
        val names = ('A'..'E').flatMap { letter -> (1..6).map { "$letter$it" } }
        val host = showWidgets(listOf(SpaceWidget()) + names.map { text(it) }) { showAlphabetScroller = true }
        val list = host.w.recyclerView!!
        assertEquals("A1", list.texts().first())

        // Touches the right edge at 2.5 fifths of the height, the middle of the third of five
        // equal bands, which is the letter C. The list then scrolls so that C1 is the first fully
        // visible row.
        list.gesture(list.width - 5f to list.height / 5f * 2.5f)
        assertEquals(13, (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
        assertEquals("C1", list.texts().first())
    }

    @Test
    fun weightedWidgetsShareFreeHeightByWeight() {
        // A widget with a null weight keeps its fixed height. The height left over is split by
        // weight: with a 500-pixel list, 400 pixels remain, giving 100 and 300. Integer division
        // applies.
        fun space(height: Int, weight: Int?) = SpaceWidget().apply { heightPx = height; this.weight = weight }
        val host = showWidgets(listOf(space(100, null), space(50, 1), space(50, 3)))
        val list = host.w.recyclerView!!
        val weighted = list.height - 100
        assertEquals(listOf(100, weighted / 4, weighted * 3 / 4), (0..2).map { list.getChildAt(it).height })
    }
}
