/*
 * Keeps the IBaseWidgetFragment properties as plain mutable fields, each starting as null or
 * false, so that a subclass only has to supply the adapter.
 */
package cz.jalmevel.et_kutils.widgetBase

import android.view.View
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import cz.jalmevel.et_kutils.view.IndexFastScrollRecyclerView

/**
 * Holds the state IBaseWidgetFragment works on; a fragment creates one and forwards its
 * lifecycle calls to it. Subclasses supply the adapter.
 */
abstract class BaseWidgetProvider2 : IBaseWidgetFragment {

    /**
     * Typed as IndexFastScrollRecyclerView, whose letter strip shows only after
     * setAplphabetScroller is called.
     */
    override var recyclerView: IndexFastScrollRecyclerView? = null

    override var adapter: MyDynamicWidgetRecyclerAdapter? = null

    override var rootView: View? = null

    override var containerCoordinatorLayout: CoordinatorLayout? = null

    override var dataLoaded: Boolean = false

    override var isObserverSet: Boolean = false

    override var layoutManager: RecyclerView.LayoutManager? = null

    override var progressBarFrameLayout: FrameLayout? = null

    override var showAlphabetScroller: Boolean = false

    override var withRefresh: Boolean = false

    /**
     * Starts as null; the helper types are SWIPE, DRAG and SWIPE_AND_DRAG.
     */
    override var swipeAndDragHelperType: SwipeAndDragHelper.Type? = null

    override var swipeAndDragHelperDelegate: SwipeAndDragHelper.SwipeAndDragHelperDelegate? = null

}
