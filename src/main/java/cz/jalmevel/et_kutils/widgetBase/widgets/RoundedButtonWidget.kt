/*
 * Binds one button row from its public properties: text, text color, click listener and a rounded,
 * optionally outlined background. Each bind builds a new GradientDrawable from fillColorRes,
 * roundRadiusPx, strokeWidthPx and strokeColorRes and replaces the button's background, so
 * property changes show on the next bind.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets

import android.graphics.drawable.GradientDrawable

import androidx.appcompat.widget.AppCompatButton

import cz.jalmevel.et_kutils.R
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETColor

class RoundedButtonWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    private val viewLayoutId = R.layout.widget_rounded_button

    var roundRadiusPx = getDp(20f)

    /**
     * With the default width of 0, GradientDrawable draws no outline, which leaves a fill-only
     * button.
     */
    var strokeWidthPx = 0

    var strokeColorRes = R.color.colorAccent

    var fillColorRes = R.color.colorAccent

    var textColorRes = R.color.white

    var text = ""

    override fun getViewLayoutId(): Int {
        return viewLayoutId
    }

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val rootView = holder.itemView

        rootView.findViewById<AppCompatButton>(R.id.button).text = text
        rootView.findViewById<AppCompatButton>(R.id.button).setTextColor(rootView.context.getETColor(textColorRes))

        rootView.findViewById<AppCompatButton>(R.id.button).setOnClickListener(onClickListener)

        val gd = GradientDrawable()
        gd.setColor(rootView.context.getETColor(fillColorRes));
        gd.cornerRadius = roundRadiusPx
        gd.setStroke(strokeWidthPx, rootView.context.getETColor(strokeColorRes))
        rootView.findViewById<AppCompatButton>(R.id.button).background = gd
    }
}
