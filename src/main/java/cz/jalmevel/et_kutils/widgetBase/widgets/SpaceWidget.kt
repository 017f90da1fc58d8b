/*
 * Binds an empty spacer row whose height and four margins come from the pixel properties on every
 * bind.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets

import androidx.recyclerview.widget.RecyclerView

import cz.jalmevel.et_kutils.R
import cz.jalmevel.et_kutils.getDp

class SpaceWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    private val viewLayoutId = R.layout.widget_space

    var heightPx = getDp(1)
    var marginLeftPx = getDp(0)
    var marginRightPx = getDp(0)
    var marginTopPx = getDp(0)
    var marginBottomPx = getDp(0)

    override fun getViewLayoutId(): Int {
        return viewLayoutId
    }

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val rootView = holder.itemView

        rootView.layoutParams.height = heightPx

        // The cast requires the parent to be a RecyclerView; any other params type throws
        // ClassCastException.
        val lp = rootView.layoutParams as RecyclerView.LayoutParams
        lp.setMargins(marginLeftPx, marginTopPx, marginRightPx, marginBottomPx)

        // Reassigning the params requests a new layout, so the changed height and margins are
        // applied.
        rootView.layoutParams = lp
    }
}
