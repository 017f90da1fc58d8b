/*
 * Builds the home screen as a two-column grid of widgets from the view model's dashboard sections.
 * Every time the section list is emitted, the whole model is rebuilt: a top banner and a slider of
 * fixed sample events, sized to share the height the section tiles leave free, then one tile per
 * section. The model goes to the adapter, and then the loading state is hidden.
 */
package cz.jalmevel.eculturepisek.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import cz.jalmevel.eculturepisek.R
import cz.jalmevel.eculturepisek.preparator.CityguideViewModel
import cz.jalmevel.eculturepisek.preparator.Section
import cz.jalmevel.eculturepisek.widgets.SlideWidget.SliderItem
import cz.jalmevel.eculturepisek.widgets.W
import cz.jalmevel.et_kutils.getDispleyHeightPx
import cz.jalmevel.et_kutils.getDispleyWidthPx
import cz.jalmevel.et_kutils.showMissingImplementationDialog
import cz.jalmevel.et_kutils.widgetBase.BaseWidgetProvider2
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter
import cz.jalmevel.et_kutils.widgetBase.MyMapperContext
import cz.jalmevel.widget.dynamics.MyDynamicWidgetListModel

open class DashboardFragment : BaseDynamicWidgetFragmentV2() {

    /**
     * Replaces the base provider so the list can use a grid layout instead of the default one.
     */
    override val w: BaseWidgetProvider2 =
        object : BaseWidgetProvider2(){
            override fun createAdapter(): MyDynamicWidgetRecyclerAdapter {
                return MyDynamicWidgetRecyclerAdapter(activity!!, MyMapperContext())
            }
            override fun initAdditional() {
                val lm = GridLayoutManager(context, 2)
                // the top widget and the slider span the full width
                lm.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Positions 0 and 1 take both columns and every later widget takes
                            // one, so the section tiles sit two per row.
                            return if (position <= 1) 2 else 1
                        }
                    }
                layoutManager = lm
            }
            override fun loadData() {
                super.loadData()
                showData()
            }
        }


    /**
     * The loading state stays shown until the first section list arrives and has been rendered.
     */
    override fun showData() {
        w.showLoading()

        // Create the observer which updates the UI.
        ViewModelProviders.of(this).get(CityguideViewModel::class.java).dashboardSections
            .observe(this, Observer<List<Section>> { sections ->

                // Daclare model
                val model = MyDynamicWidgetListModel()

                //compute height of top item
                val remaindingSpace = getDispleyHeightPx(activity!!) - (sections.size / 2) * getDispleyWidthPx(activity!!) / 2
                // Example: a 1920 px tall, 1080 px wide display with 4 sections gives 2 rows × 540
                // px = 1080 px. That leaves 840 px, so this is 280. An odd count rounds the rows
                // down, and when the sections take the whole height, nothing is left for this.
                val topItemHeight = maxOf(remaindingSpace, 0) / 3

                // The top widget gets two thirds and the slider one third of the leftover height,
                // so in the 1920×1080 example they get 560 + 280 = 840 px, filling the space the
                // tiles leave.
                model.add(W.dasboardTopWidget(R.drawable.fotka, "ePRŮVODCE").apply { heightPx = topItemHeight * 2 })

                // The slider always shows these fixed entries, whatever the view model holds.
                val sliderItemList = ArrayList<SliderItem>()
                sliderItemList.add(SliderItem("10.3. 2019, 15:00", "Akce 1", R.drawable.fotka))
                sliderItemList.add(SliderItem("9.3. 2019, 15:00", "Akce 2", R.drawable.fotka))
                sliderItemList.add(SliderItem("7.3. 2019, 15:00", "Akce 3", R.drawable.fotka))
                sliderItemList.add(SliderItem("6.3. 2019, 15:00", "Akce 4", R.drawable.fotka))
                sliderItemList.add(SliderItem("5.3. 2019, 15:00", "Akce 5", R.drawable.fotka))
                model.add(W.slideWidget(sliderItemList).apply { heightPx = topItemHeight * 1 })

                sections.forEachIndexed { index, episekItem ->
                    var widget = W.dashboardWidget(episekItem.title ?: "")
                    // Only the first four tiles get a colour; from the fifth on they keep the
                    // widget's default. The fourth also shows a fixed bubble count of 12.
                    when (index) {
                        0 -> widget.backgroundColorRes = R.color.green_dark
                        1 -> widget.backgroundColorRes = R.color.yellow
                        2 -> widget.backgroundColorRes = R.color.green_light
                        3 -> {
                            widget.backgroundColorRes = R.color.blue
                            widget.bubbleCount = 12
                        }
                    }
                    widget.onClickListener = View.OnClickListener {
                        // Clicking any tile shows the missing-implementation dialog, and does
                        // nothing if the fragment has no context.
                        context?.let { it.showMissingImplementationDialog() }
                    }
                    model.add(widget)
                }
                // Update UI.

                w.adapter?.updateData(model)
                hideLoading()
            })
    }

    companion object {
        /**
         * Arguments are set to an empty bundle; the dashboard reads nothing from them.
         */
        fun newInstance(): DashboardFragment {
            val fragment = DashboardFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

}
