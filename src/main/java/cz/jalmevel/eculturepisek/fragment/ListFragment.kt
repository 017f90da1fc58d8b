/*
 * Builds a flat list of buttons. It shows the items of one chosen section first, then every other
 * section as a header followed by its items. showData reads the section guid from the arguments
 * and posts it to the view model. It then rebuilds the whole list each time sectionsEager emits.
 * Header buttons are brown and do nothing when clicked. Item buttons open a detail screen on the
 * back stack.
 */
package cz.jalmevel.eculturepisek.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cz.jalmevel.eculturepisek.R
import cz.jalmevel.eculturepisek.preparator.CityguideViewModel
import cz.jalmevel.et_kutils.widgetBase.widgets.ButtonWidget
import cz.jalmevel.widget.dynamics.MyDynamicWidgetListModel

open class ListFragment : BaseDynamicWidgetFragmentV2() {

    companion object {
        /**
         * The guid is stored under the "sectionGuid" key, which showData reads back.
         */
        fun newInstance(sectionGuid: Long) = ListFragment().also {
            it.arguments = Bundle().also {
                it.putLong("sectionGuid", sectionGuid)
            }
        }
    }

    override fun showData() {
        val vm = ViewModelProviders.of(this).get(CityguideViewModel::class.java)
        val targetSectionGuid = arguments?.getLong("sectionGuid")
        // The guid is posted only when the argument exists, and postValue delivers it
        // asynchronously on the main thread.
        targetSectionGuid?.also { vm.sectionGuid.postValue(it) }
        vm.sectionsEager.observe(this, Observer { sections ->
            // Split into the requested section and the rest
            val (targetSections, restSections) = sections.partition { it.section?.guid == targetSectionGuid.toString() }
            // Only the first match is shown. Any further matches stay in targetSections, so they
            // are dropped from the output.
            val targetSection = targetSections.firstOrNull()

            // Update title
            (activity as? AppCompatActivity)?.also {
                it.supportActionBar?.also {
                    it.title = targetSection?.section?.title ?: "List"
                }
            }

            // Update content
            val mds = MyDynamicWidgetListModel()
            // The chosen section gets no header button of its own, only its item buttons.
            targetSection?.also { section ->
                section.items?.forEach {
                    mds.add(addButtonWidget(it.title ?: ("Item s guid = " + it.guid), it.guid.toLong()))
                }
            }
            restSections.forEach {
                // Headers carry no guid, so addButtonWidget colours them brown and leaves their
                // click with nothing to do.
                mds.add(addButtonWidget(it.section?.title ?: ("Section s guid = " + it.section?.guid)))
                it.items.forEach {
                    mds.add(addButtonWidget(it.title ?: ("Item s guid = " + it.guid), it.guid.toLong()))
                }
            }
            // Each emission replaces the adapter's data with a freshly built list rather than
            // appending to it.
            w.adapter?.updateData(mds)
        })
    }

    private fun addButtonWidget(title: String, itemGuid: Long? = null) = ButtonWidget().also { w ->
        w.text = title
        w.onClickListener = View.OnClickListener {
            itemGuid?.also { navigate(it) }
        }
        // Section headers have no target item
        if (itemGuid == null) {
            w.backgroundColorRes = R.color.brown
        }
    }

    private fun navigate(guid: Long) {
        // If the fragment is detached and activity is null, nothing happens. Back returns to this
        // list because of addToBackStack.
        activity?.supportFragmentManager
                ?.beginTransaction()
                ?.addToBackStack("DetailFragment")
                ?.replace(R.id.container, DetailFragment.newInstance(guid), "DetailFragment")
                ?.commitAllowingStateLoss()
    }
}
