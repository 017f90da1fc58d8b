package cz.jalmevel.et_kutils.widgetBase

import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

/**
 * Gives each widget class a view type, and keeps the first widget seen of each class to create
 * the view holders of that type.
 */
class MyMapperContext {

    private val widgetsByViewType = ArrayList<MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>>()

    fun getViewType(widget: MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>): Int {
        val viewType = widgetsByViewType.indexOfFirst { it.className == widget.className }
        if (viewType >= 0) return viewType

        widgetsByViewType.add(widget)
        return widgetsByViewType.size - 1
    }

    fun getWidget(viewType: Int): MyDynamicWidget<MyDynamicWidget.DynamicViewHolder> {
        return widgetsByViewType[viewType]
    }

}
