/*
 * Holds an ordered list of dynamic widgets and offers index, id and string-id lookups over it.
 * Removing through remove or clear calls each widget's onRemove hook, while adding only stores the
 * widget. The model iterates over the list it wraps, which lets addModel append another model's
 * widgets directly.
 */
package cz.jalmevel.widget.dynamics

import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

/**
 * The list passed in is kept by reference, so changes made here are seen by anyone else holding
 * it, and the other way round.
 */
class MyDynamicWidgetListModel @JvmOverloads constructor(val items: MutableList<MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>> = mutableListOf()) :
    Iterable<MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>> {

    fun size(): Int {
        return items.size
    }

    fun add(item: MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>) {
        items.add(item)
    }

    fun addAll(items: List<MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>>) {
        this.items.addAll(items)
    }

    fun addModel(newModel: MyDynamicWidgetListModel) {
        this.items.addAll(newModel)
    }

    fun addNotNull(item: MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>?) {
        if (item != null) {
            items.add(item)
        }
    }


    fun add(index: Int, item: MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>) {
        items.add(index, item)
    }

    fun remove(index: Int): MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>? {
        val item = items.removeAt(index)
        // removeAt throws for an index outside 0 until size, before onRemove can run.
        item.onRemove()
        return item
    }

    fun remove(widget: MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>?):Boolean {
        val retValue = items.remove(widget)
        // onRemove is called even when the widget was not in the list and false is returned.
        widget?.onRemove()
        return retValue
    }


    fun indexOf(widget: MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>): Int {
        return items.indexOf(widget)
    }


    fun get(index: Int): MyDynamicWidget<MyDynamicWidget.DynamicViewHolder> {
        return items[index]
    }

    fun getById(id: Long): MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>? {
        // A linear scan returns the first widget whose id matches, so with duplicate ids the later
        // widgets are never found.
        items.forEach {
            if(it.id == id){
                return it
            }
        }
        return null
    }

    fun getByStringId(idStr: String): MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>? {
        items.forEach {
            if(it.idString == idStr) {
                return it
            }
        }
        return null
    }


    fun getId(index: Int): Long {
        return get(index).id
    }


    fun getIdOf(widget: MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>) :Long? {
        // indexOf compares with equals, so a widget equal to a listed one gets that one's id.
        if (items.indexOf(widget) < 0) {
            return null
        } else {
            return getId(items.indexOf(widget))
        }
    }

    fun clear(){
        items.forEach { it.onRemove() }
        items.clear()
    }


    override fun iterator(): Iterator<MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>> {
        return items.iterator()
    }
}
