/*
 * Base of the list items shown in a RecyclerView. A subclass supplies a layout id and a bind
 * implementation. This class inflates that layout into a DynamicViewHolder, and bindDefault
 * applies shared background, padding and click ripple. Padding, background colour and click
 * listener stay null until set; null padding and colour fall back to Defaults, and a null listener
 * means no ripple or click handling.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import cz.jalmevel.et_kutils.Defaults

abstract class MyDynamicWidget<T : MyDynamicWidget.DynamicViewHolder>(
    val id: Long,
    val idString: String
) {

    open var weight: Int? = null

    open var searchText: String = ""

    open var isRecyclable: Boolean = true

    val groups = ArrayList<String>()

    open fun onViewRecycled(holder: T) {

    }

    abstract fun bind(holder: T)

    /**
     * The colour is read through getColorStateList(...).defaultColor, so a colour state list
     * resource also works and its default colour is used.
     */
    open fun bindDefault(holder: T) {
        holder.itemView.setBackgroundColor(
            AppCompatResources.getColorStateList(
                holder.itemView.context,
                bgColorRes ?: Defaults.backgroundColor
            ).defaultColor
        )

        // Each side falls back to Defaults on its own; for example, paddingLeftPx = 8 with the
        // others null gives a left padding of 8 and defaults elsewhere.
        holder.itemView.setPadding(
            paddingLeftPx ?: Defaults.paddingLeft,
            paddingTopPx ?: Defaults.paddingTop,
            paddingRightPx ?: Defaults.paddingTop,
            paddingBottomPx ?: Defaults.paddingBottom
        )

        // The ripple foreground and the listener are attached only when a listener exists; a row
        // bound before loses those of its earlier widget.
        holder.itemView.foreground = null
        holder.itemView.setOnClickListener(null)
        holder.itemView.isClickable = false
        onClickListener?.let {
            // The attribute is resolved from the row's theme, so the ripple follows the current
            // theme; resourceId then names the drawable loaded below.
            val outValue = TypedValue()
            holder.itemView.context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
            )
            holder.itemView.foreground = AppCompatResources.getDrawable(
                holder.itemView.context,
                outValue.resourceId
            )
            holder.itemView.setOnClickListener(it)
        }


    }

    open fun bindItemTouchHelper(holder: T, touchHelper: ItemTouchHelper? = null) {
    }

    var paddingLeftPx: Int? = null
    var paddingRightPx: Int? = null
    var paddingTopPx: Int? = null
    var paddingBottomPx: Int? = null

    @ColorRes
    var bgColorRes: Int? = null

    /**
     * Always true for every widget.
     */
    val isRecycleView: Boolean
        get() = true

    val viewHolderClass: Class<DynamicViewHolder>
        get() = DynamicViewHolder::class.java

    val className: String
        get() = this::class.java.name

    lateinit var view: View

    /**
     * -1 names no layout resource, so any subclass that gets inflated must override this.
     */
    open fun getViewLayoutId(): Int {
        return -1
    }

    /**
     * Inflates with no parent, so the XML root's layout params are not applied. The result is
     * stored in view, which throws if read before this call because it is lateinit.
     */
    fun inflate(inflater: LayoutInflater): View {
        view = inflater.inflate(getViewLayoutId(), null)
        return view
    }

    /**
     * attachToRoot is false: the parent supplies layout params, but attaching the row is left to
     * RecyclerView.
     */
    fun getViewHolder(parent: ViewGroup?): DynamicViewHolder {
        val itemView = LayoutInflater.from(parent?.context)
            .inflate(getViewLayoutId(), parent, false)

        return createViewHolder(itemView)
    }

    /**
     * Override to return a DynamicViewHolder subclass that suits the layout.
     */
    open fun createViewHolder(itemView: View): DynamicViewHolder {
        return DynamicViewHolder(itemView)
    }

    open class DynamicViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    open var onClickListener: View.OnClickListener? = null

    open fun onRemove() {

    }

}
