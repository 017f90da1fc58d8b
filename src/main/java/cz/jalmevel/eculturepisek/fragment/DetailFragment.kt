/*
 * Shows one item as a vertical list of text widgets. It posts the item id from the fragment
 * arguments into the view model, then observes the loaded item and rebuilds the list on every
 * emission: title, subtitle and text with placeholder fallbacks, then the item's dates and
 * attributes, each joined into one line.
 */
package cz.jalmevel.eculturepisek.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cz.jalmevel.eculturepisek.preparator.CityguideViewModel
import cz.jalmevel.eculturepisek.preparator.ItemPojo
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import cz.jalmevel.widget.dynamics.MyDynamicWidgetListModel

open class DetailFragment : BaseDynamicWidgetFragmentV2(){


    override fun showData() {
        ViewModelProviders.of(this).get(CityguideViewModel::class.java).apply {
            // Nothing is posted when arguments are null; if the key is missing, Bundle.getLong
            // yields 0. postValue delivers the id on the main thread later, not at once.
            arguments?.getLong("itemGuid")?.let { itemGuid.postValue(it) }
        }

        // This is the same view model instance as above, since it is scoped to this fragment.
        ViewModelProviders.of(this).get(CityguideViewModel::class.java).itemEager.observe(this, Observer<ItemPojo> { item ->

            // Create the observer which updates the UI.
            // Daclare model
            val model = MyDynamicWidgetListModel()
            model.add(TextWidget().apply { text = item.item?.title ?: "Detail" })

            TextWidget().apply { text = item.item?.subtitle ?: "Subtitle" }.run {
                model.add(this)
            }

            model.add(TextWidget().apply { text = item.item?.text ?: "Text" })
            // An empty list gives an empty line; otherwise the items are joined with ", ".
            model.add(TextWidget().apply { text = item.dates.joinToString() })
            model.add(TextWidget().apply { text = item.attributes.joinToString() })

            w.adapter?.updateData(model)
        })
    }

    companion object {

        fun newInstance(itemGuid: Long): DetailFragment {
            val fragment = DetailFragment()
            val args = Bundle()
            // Stored under the key that showData reads.
            args.putLong("itemGuid", itemGuid)
            fragment.arguments = args
            return fragment
        }
    }
}
