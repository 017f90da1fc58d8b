/*
 * A survey widget that shows its question's choices as radio buttons under a title bar that
 * collapses and expands them. Each bind empties the radio group and builds one full-width button
 * per choice, so a recycled view keeps no buttons from an earlier widget. The expanded flag sets
 * the group's visibility when it is bound, and a click on the title flips the flag and updates the
 * group at once.
 */
package cz.jalmevel.widgets_sample.widgets.survay

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import cz.jalmevel.et_kutils.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.survay.SurvayBaseWidget

class RadioButtonSurvayWidget(index:Int): SurvayBaseWidget(index){
    private val viewLayoutId = R.layout.widget_radio_button_survay

    override fun getViewLayoutId(): Int {
        return viewLayoutId
    }

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        super.bind(holder)
        // Without this, the choices from the view's previous binding would stay next to the new
        // ones.
        holder.itemView.findViewById<RadioGroup>(R.id.radioGroup).removeAllViews()
        element?.choices?.forEach { item->
            val radioButtonParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val r = RadioButton(holder.itemView.findViewById<RadioGroup>(R.id.radioGroup).context)
            r.layoutParams = radioButtonParams
            r.text = item
            holder.itemView.findViewById<RadioGroup>(R.id.radioGroup).addView(r)
        }
        if (expanded) {
            holder.itemView.findViewById<RadioGroup>(R.id.radioGroup).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<RadioGroup>(R.id.radioGroup).visibility = View.GONE
        }
        // Tapping the title toggles the choices
        holder.itemView.findViewById<LinearLayout>(R.id.titleLinearLayout).setOnClickListener {
            // The flag belongs to the widget rather than the view, so its state carries over when
            // the widget is bound again.
            expanded = !expanded
            holder.itemView.findViewById<RadioGroup>(R.id.radioGroup).visibility =
                if (expanded) View.VISIBLE else View.GONE
        }
    }

    override fun setResult(json: String) {
        TODO("not implemented")
    }
}
