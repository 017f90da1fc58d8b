/*
 * Shows the fixed widget_progress layout. bind is empty, so the row carries no per-item data.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets

import cz.jalmevel.et_kutils.R

class ProgressWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override fun getViewLayoutId(): Int {
        return R.layout.widget_progress
    }

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
    }
}
