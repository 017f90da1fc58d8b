package cz.jalmevel.et_kutils.widgetBase

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.widget.dynamics.MyDynamicWidgetListModel

/**
 * Shows the widgets of model, one row each. As the delegate of a SwipeAndDragHelper it moves and
 * removes rows of the model, then tells swipeAndDragHelperDelegate.
 */
class MyDynamicWidgetRecyclerAdapter(
    val activity: Activity,
    private val mapper: MyMapperContext
) : RecyclerView.Adapter<MyDynamicWidget.DynamicViewHolder>(), SwipeAndDragHelper.SwipeAndDragHelperDelegate {

    /**
     * Assigning it does not redraw the list; updateData does.
     */
    var model: MyDynamicWidgetListModel = MyDynamicWidgetListModel()

    var touchHelper: ItemTouchHelper? = null

    var swipeAndDragHelperDelegate: SwipeAndDragHelper.SwipeAndDragHelperDelegate? = null

    // The widget each holder shows, so onViewRecycled reaches it even after its row is gone.
    private val boundWidgets = HashMap<MyDynamicWidget.DynamicViewHolder, MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>>()

    fun updateData(model: MyDynamicWidgetListModel) {
        this.model = model
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return model.size()
    }

    override fun getItemViewType(position: Int): Int {
        return mapper.getViewType(model.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDynamicWidget.DynamicViewHolder {
        return mapper.getWidget(viewType).getViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MyDynamicWidget.DynamicViewHolder, position: Int) {
        val widget = model.get(position)
        boundWidgets[holder] = widget

        if (!widget.isRecyclable) holder.setIsRecyclable(false)

        widget.bindDefault(holder)
        widget.bind(holder)
        widget.bindItemTouchHelper(holder, touchHelper)
    }

    override fun onViewRecycled(holder: MyDynamicWidget.DynamicViewHolder) {
        boundWidgets.remove(holder)?.onViewRecycled(holder)
    }

    override fun onViewMoved(oldPosition: Int, newPosition: Int) {
        model.items.add(newPosition, model.items.removeAt(oldPosition))
        notifyItemMoved(oldPosition, newPosition)

        swipeAndDragHelperDelegate?.onViewMoved(oldPosition, newPosition)
    }

    override fun onViewSwiped(position: Int) {
        // Removed through the model, so the widget's onRemove runs.
        model.remove(position)
        notifyItemRemoved(position)

        swipeAndDragHelperDelegate?.onViewSwiped(position)
    }

}
