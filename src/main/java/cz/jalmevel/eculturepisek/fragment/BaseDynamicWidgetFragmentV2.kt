/*
 * Fragment base that hands view creation and lifecycle setup to a widget provider object and lets
 * subclasses fill its list by overriding showData. The provider's loadData runs the base loading
 * first and then calls showData, so a subclass only has to build the widget model and pass it to
 * the adapter.
 */
package cz.jalmevel.eculturepisek.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.jalmevel.et_kutils.widgetBase.BaseWidgetProvider2
import cz.jalmevel.et_kutils.widgetBase.IBaseWidgetFragment2
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter
import cz.jalmevel.et_kutils.widgetBase.MyMapperContext

open class BaseDynamicWidgetFragmentV2 : BaseFragment(), IBaseWidgetFragment2 {
    override val w: BaseWidgetProvider2 =
        object : BaseWidgetProvider2(){

            override fun createAdapter(): MyDynamicWidgetRecyclerAdapter {
                // Needs the fragment to be attached, since activity!! throws when there is no
                // activity.
                return MyDynamicWidgetRecyclerAdapter(activity!!, MyMapperContext())
            }
            override fun initAdditional() {}
            override fun loadData() {
                super.loadData()
                showData()
            }
        }

    override fun onDestroyView() {
        // Both parents define onDestroyView, so each is called explicitly: the interface's cleanup
        // runs before the Fragment's.
        super<IBaseWidgetFragment2>.onDestroyView()
        super<BaseFragment>.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return w.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The provider sets itself up before the Fragment's own onActivityCreated runs.
        w.onActivityCreated(savedInstanceState)
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Empty hook; subclasses build and show their widgets here.
     */
    open fun showData() {}
}
