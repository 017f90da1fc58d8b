/*
 * A list row showing a title and an optional image, whose height is set on each bind from
 * heightPx.
 */
package cz.jalmevel.eculturepisek.widgets

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import cz.jalmevel.eculturepisek.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget
import kotlinx.android.synthetic.main.widget_top_dashboard.view.*

class DashboardTopWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override fun getViewLayoutId(): Int = R.layout.widget_top_dashboard

    var imageRes: Int? = null
    var title = ""

    // A pixel height or the WRAP_CONTENT default, applied to the row's layout params in bind.
    var heightPx : Int = WRAP_CONTENT

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val root = holder.itemView
        // The cast requires the row to be a RecyclerView child; assigning the params back makes
        // the view pick up the new height.
        val layoutParams = root.layoutParams as RecyclerView.LayoutParams
        layoutParams.height = heightPx
        root.layoutParams = layoutParams

        root.titleTextView.text = title
        // A null imageRes leaves the image view untouched.
        imageRes?.let {
            root.imageAppCOmpactImageView.setImageResource(it)
        }
    }
}
