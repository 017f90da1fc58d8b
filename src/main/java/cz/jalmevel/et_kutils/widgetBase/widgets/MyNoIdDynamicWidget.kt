package cz.jalmevel.et_kutils.widgetBase.widgets

/**
 * Base of widgets that carry no id: every one has id -1 and an empty idString.
 */
abstract class MyNoIdDynamicWidget<T : MyDynamicWidget.DynamicViewHolder> : MyDynamicWidget<T>(-1L, "")
