/*
 * A list row showing a title on a background colour, with an optional count bubble that is shown
 * or hidden on each bind.
 */
package cz.jalmevel.eculturepisek.widgets

import android.view.View
import cz.jalmevel.eculturepisek.R
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget
import kotlinx.android.synthetic.main.widget_dashboard.view.*

class DashboardWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override fun getViewLayoutId(): Int = R.layout.widget_dashboard

    // Null hides the bubble card; a value such as 3 shows it with the text "3".
    var bubbleCount: Int? = null
    var backgroundColorRes: Int = R.color.transparent
    var title = ""

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val root = holder.itemView

        // The colour resource is resolved through the application context on each bind, so
        // changing backgroundColorRes takes effect at the next bind.
        root.setBackgroundColor(appContext.getETColor(backgroundColorRes))

        root.titleTextView.text = title
        bubbleCount?.let {
            root.bubbleCardView.visibility = View.VISIBLE
            root.bubbleTextView.text = it.toString()
        } ?: run {
            root.bubbleCardView.visibility = View.GONE
        }
    }
}
