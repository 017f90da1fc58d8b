/*
 * Forwards hiding the loading view and view teardown to w.
 */
package cz.jalmevel.et_kutils.widgetBase

interface IBaseWidgetFragment2 {

    val w: BaseWidgetProvider2


    fun hideLoading() {

        w.hideLoading()

    }

    fun onDestroyView() {

        w.onDestroyView()

    }

}
