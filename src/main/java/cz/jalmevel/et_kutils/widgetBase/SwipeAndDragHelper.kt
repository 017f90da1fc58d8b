/*
 * Lets an ItemTouchHelper drag and swipe RecyclerView rows, and reports each move or swipe to a
 * delegate by adapter position. The delegate is then responsible for changing the data and
 * notifying the adapter.
 */
package cz.jalmevel.et_kutils.widgetBase

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows are dragged by a long press up or down, and swiped away to either side; type says which
 * of the two are on.
 */
class SwipeAndDragHelper(
    private val delegate: SwipeAndDragHelperDelegate,
    private val type: Type
) : ItemTouchHelper.Callback() {

    enum class Type {
        SWIPE,
        DRAG,
        SWIPE_AND_DRAG
    }

    interface SwipeAndDragHelperDelegate {

        fun onViewMoved(oldPosition: Int, newPosition: Int)

        fun onViewSwiped(position: Int)

    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // With SWIPE there are no drag flags, so only DRAG and SWIPE_AND_DRAG allow vertical
        // dragging.
        val dragFlags = if (type != Type.SWIPE) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        // With DRAG there are no swipe flags; START and END follow the layout direction.
        val swipeFlags = if (type != Type.DRAG) ItemTouchHelper.START or ItemTouchHelper.END else 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning true tells ItemTouchHelper that the move was applied, so a long drag is
        // reported as several single steps, each from the dragged row to the row it passes.
        delegate.onViewMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The direction is not used, so a swipe to either side removes the row in the same way.
        delegate.onViewSwiped(viewHolder.bindingAdapterPosition)
    }

}
