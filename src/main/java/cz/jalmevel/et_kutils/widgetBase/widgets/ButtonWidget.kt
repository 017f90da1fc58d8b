/*
 * Shows one button whose text, background color and click listener come from this widget's fields
 * on every bind.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton

import cz.jalmevel.et_kutils.R
import cz.jalmevel.et_kutils.getETColor

class ButtonWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override fun getViewLayoutId(): Int {
        return R.layout.widget_button
    }

    var text = ""

    /**
     * This is a color resource id, and it is resolved to a color only at bind time.
     */
    @ColorRes
    var backgroundColorRes = R.color.colorAccent

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        holder.itemView.findViewById<AppCompatButton>(R.id.button).apply {
            this.text = this@ButtonWidget.text
            setBackgroundColor(context.getETColor(backgroundColorRes))
            // Set on every bind, so a recycled button drops an earlier widget's listener.
            setOnClickListener(onClickListener)
        }
    }
}
