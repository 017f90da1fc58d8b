/*
 * Shows a list of dynamic widgets inside an AlertDialog. onCreateDialog first calls
 * initAdditional, then inflates the list and gives it a layout manager and padding. It next
 * creates the adapter, calls loadData and binds the adapter, then builds the dialog with the title
 * and a single cancel button. On dismiss the adapter's model is replaced with an empty one.
 */
package cz.jalmevel.et_kutils.widgetBase

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cz.jalmevel.et_kutils.DisplayUtils
import cz.jalmevel.et_kutils.R
import cz.jalmevel.widget.dynamics.MyDynamicWidgetListModel

abstract class MyBaseDynamicWidgetDialogFragment: DialogFragment(), AdapterView.OnItemClickListener {


    var layoutManager: RecyclerView.LayoutManager? = null

    var title: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Runs first, so a subclass can set title or layoutManager before they are read below.
        initAdditional()


        val inflater = activity!!.layoutInflater

        val inflaterLayout = inflater.inflate(R.layout.fragment_my_dynamic_base_dialog, null)
        recyclerView = inflaterLayout.findViewById(R.id.recyclerView)

        if (layoutManager == null) {

            layoutManager = LinearLayoutManager(activity)

        }

        recyclerView?.layoutManager = layoutManager

        // Sets 20 dp of padding on the left, top and right edges and none at the bottom.
        val padding = DisplayUtils.dpToPx(20F).toInt()

        recyclerView?.setPadding(padding, padding, padding, 0)

        adapter = createAdapter()

        // Runs after the adapter exists but before it is bound to the list, so it can fill the
        // adapter's data first.
        loadData()

        recyclerView?.adapter = adapter


        return AlertDialog.Builder(activity!!)
        .setTitle(title)
        .setView(recyclerView)
        .setPositiveButton(getString(R.string.cancel), object : DialogInterface.OnClickListener {
            // Left empty, because AlertDialog closes itself after a button click.
            override fun onClick(dialog: DialogInterface?, id: Int) {

            }
        })
        .create()


    }

    protected abstract fun createAdapter() : MyDynamicWidgetRecyclerAdapter

    abstract fun initAdditional()

    open fun loadData() {}

    override fun onDismiss(dialog: DialogInterface?) {

        // Replaces the model with an empty one, so the adapter no longer holds the shown data once
        // the dialog closes.
        adapter?.model = MyDynamicWidgetListModel()

        super.onDismiss(dialog)

    }

    override fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {}

    protected var adapter: MyDynamicWidgetRecyclerAdapter? = null

    protected var recyclerView: RecyclerView? = null

}
