/*
 * Shows a button with message text and a refresh icon on top. A tap goes to the widget's
 * onClickListener.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets

import androidx.appcompat.widget.AppCompatButton

import cz.jalmevel.et_kutils.R
import cz.jalmevel.et_kutils.VectorUtils

class NoDataWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override fun getViewLayoutId(): Int {
        return R.layout.widget_no_data
    }

    var text: String = ""

    var resColor: Int = R.color.black

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        // searchText is copied from text only when bind runs, so it matches text only after
        // binding.
        searchText = text
        holder.itemView.apply {
            findViewById<AppCompatButton>(R.id.button).let {

                VectorUtils.setCompoundDrawablesWithIntrinsicBoundsTop(
                    context,
                    findViewById<AppCompatButton>(R.id.button),
                    R.drawable.ic_refresh,
                    resColor
                )

                // A null onClickListener clears any handler left from an earlier bind.
                findViewById<AppCompatButton>(R.id.button).setOnClickListener(onClickListener)
                it?.text = text
            }
        }
    }
}
