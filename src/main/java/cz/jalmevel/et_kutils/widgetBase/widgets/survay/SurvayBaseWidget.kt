package cz.jalmevel.et_kutils.widgetBase.widgets.survay

import android.widget.TextView

import cz.jalmevel.et_kutils.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * Base of the survey widgets: index is the question's place in the survey, element the question
 * shown. Layouts of subclasses hold a titleTextView.
 */
abstract class SurvayBaseWidget(val index: Int) : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    var element: SurvayElement? = null

    var expanded: Boolean = false

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        holder.itemView.findViewById<TextView>(R.id.titleTextView).text = element?.title
    }

    abstract fun setResult(json: String)
}
