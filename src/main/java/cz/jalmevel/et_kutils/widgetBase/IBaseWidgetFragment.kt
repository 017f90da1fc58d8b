/*
 * Builds a fragment screen that shows dynamic widgets in a list, with the implementing fragment
 * supplying the state properties and the adapter. onCreateView inflates the layout and looks up
 * its views, then reuses whatever is already stored. On the first call it also creates the
 * adapter, sets up weighted heights and runs initAdditional. It can then attach a swipe-and-drag
 * helper, an alphabet scroller and a pull-to-refresh listener. onActivityCreated then prepares the
 * observers, registers them only once and loads data, while showLoading and hideLoading toggle the
 * fl_loading overlay.
 */
package cz.jalmevel.et_kutils.widgetBase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cz.jalmevel.et_kutils.R
import cz.jalmevel.et_kutils.view.IndexFastScrollRecyclerView

interface IBaseWidgetFragment {

    /**
     * Looks the overlay up through containerCoordinatorLayout, so before onCreateView has set it
     * this does nothing.
     */
    fun showLoading() {

        containerCoordinatorLayout?.findViewById<View?>(R.id.fl_loading)?.visibility = View.VISIBLE

    }

    fun hideLoading() {

        containerCoordinatorLayout?.findViewById<View?>(R.id.fl_loading)?.visibility = View.GONE

    }

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflation and each lookup below run only while the stored value is null, so a fragment
        // that keeps these properties returns the same view tree on later calls.
        if (rootView == null) {

            rootView = inflater.inflate(getFragmentLayoutId(), container, false)

        }


        if (containerCoordinatorLayout == null) {

            containerCoordinatorLayout = rootView?.findViewById(R.id.containerCoordinatorLayout)

        }


        if (recyclerView == null) {

            recyclerView = rootView?.findViewById(getFragmentMainListId())

        }


        if (progressBarFrameLayout == null) {

            progressBarFrameLayout = rootView?.findViewById(R.id.fl_loading)

        }


        // The adapter is created and bound to the list only once, and initWeightSystem and
        // initAdditional run only then, so later calls keep the existing adapter.
        if (adapter == null) {

            adapter = createAdapter()


            recyclerView?.adapter = adapter

            initWeightSystem()
            initAdditional()

        }


        if (layoutManager == null) {

            layoutManager = LinearLayoutManager(rootView?.context)

        }

        // Set on every call, whether the manager was just created or reused.
        recyclerView?.layoutManager = layoutManager


        // The helper is attached once: a repeated call keeps the list and adapter, and with them
        // the helper attached before.
        if (swipeAndDragHelperType != null && adapter?.touchHelper == null) {

            // The adapter is the delegate the helper calls back, while the fragment's own
            // swipeAndDragHelperDelegate is handed on to the adapter.
            val additionalActionProvider: SwipeAndDragHelper.SwipeAndDragHelperDelegate = adapter!!

            val swipeAndDragHelper = SwipeAndDragHelper(additionalActionProvider, swipeAndDragHelperType!!)

            adapter!!.swipeAndDragHelperDelegate = swipeAndDragHelperDelegate

            val touchHelper = ItemTouchHelper(swipeAndDragHelper)

            adapter?.touchHelper = touchHelper

            touchHelper.attachToRecyclerView(recyclerView)

        }


        if (showAlphabetScroller) {

            recyclerView?.setAplphabetScroller()

        }


        // Only the refresh layout chosen by getFragmentLayoutId for withRefresh has this view; if
        // it is absent, the safe call skips the listener.
        if (withRefresh) {

            rootView?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {

                    reload()

                }
            })

        }


        return rootView


    }

    fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {}

    fun initAdditional() {}

    /**
     * setValueForObservers and loadData run on every call, but setObservers runs only the first
     * time, guarded by isObserverSet.
     */
    fun onActivityCreated(savedInstanceState: Bundle?) {

        setValueForObservers()

        if (!isObserverSet) {

            isObserverSet = true

            setObservers()

        }

        loadData()

    }

    fun onDestroyView() {}

    fun setValueForObservers() {}

    fun setObservers() {}

    // Once laid out, shares the unused list height among widgets that have a weight, in proportion to it.
    fun initWeightSystem() {

        recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                // Removing the listener makes the height sharing run once, on the first layout
                // pass.
                if (recyclerView?.viewTreeObserver?.isAlive == true) {

                    recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                }


                // Adds up the heights of the laid-out children; a missing child counts as 0.
                var contentHeight = 0

                val childCount = recyclerView!!.childCount
                for (index in 0..childCount) {

                    contentHeight += (recyclerView?.getChildAt(index)?.height ?: 0)

                }

                val recyclerViewHeight = recyclerView!!.height

                // If the children already fill the list or overflow it, heights stay as they are.
                if (contentHeight >= recyclerViewHeight) return


                var weightSum = 0; var actualHeight = 0

                (recyclerView?.adapter as? MyDynamicWidgetRecyclerAdapter)?.model?.let {
                    // Child index i is taken to be model item i.
                    it.forEachIndexed {i, widget ->
                        if (widget.weight != null) {

                            weightSum += widget.weight!!

                            actualHeight += (recyclerView?.getChildAt(i)?.height ?: 0)

                        }
                    }
                }

                // Example: a list 1000 high with 700 of content has 300 free; weighted children
                // 100 and 200 high give actualHeight 600.
                actualHeight += (recyclerViewHeight - contentHeight)


                (recyclerView?.adapter as? MyDynamicWidgetRecyclerAdapter)?.model?.let {
                    it.forEachIndexed {i, widget ->
                        if (widget.weight != null) {

                            // Weights 1 and 2 give ratios 1/3 and 2/3, so the two children become
                            // 200 and 400 high.
                            val ratio: Float = widget.weight!! / weightSum.toFloat()

                            val v: View? = recyclerView?.getChildAt(i)
                            if (v != null) {
                                // Both the layout height and the minimum height are set, so the
                                // view cannot be measured smaller.
                                v.layoutParams.height = (actualHeight * ratio).toInt()
                                v.minimumHeight = (actualHeight * ratio).toInt()
                            }

                        }
                    }
                }

            }
        })

    }

    fun createAdapter() : MyDynamicWidgetRecyclerAdapter

    /**
     * Both layouts must contain containerCoordinatorLayout, fl_loading and the list id that
     * onCreateView looks up.
     */
    fun getFragmentLayoutId(): Int {


        return if (withRefresh) {

            R.layout.refresh_dynamic_base_fragment

        } else {

            R.layout.my_dynamic_base_fragment

        }

    }

    fun getFragmentMainListId(): Int {

        return R.id.fragmentDynamicBaseRecyclerView

    }

    fun reload() {}

    fun loadData() {}

    /**
     * Filled in by onCreateView from the layout; a non-null value is kept on later calls.
     */
    var recyclerView: IndexFastScrollRecyclerView?

    var adapter: MyDynamicWidgetRecyclerAdapter?

    var rootView: View?

    var containerCoordinatorLayout: CoordinatorLayout?

    var dataLoaded: Boolean

    /**
     * Becomes true on the first onActivityCreated, so setObservers is not called again.
     */
    var isObserverSet: Boolean

    var layoutManager: RecyclerView.LayoutManager?

    var progressBarFrameLayout: FrameLayout?

    var showAlphabetScroller: Boolean

    /**
     * Read both when choosing the layout and when deciding to attach the refresh listener.
     */
    var withRefresh: Boolean

    /**
     * A non-null type turns on the swipe-and-drag helper in onCreateView.
     */
    var swipeAndDragHelperType: SwipeAndDragHelper.Type?

    var swipeAndDragHelperDelegate: SwipeAndDragHelper.SwipeAndDragHelperDelegate?

}
