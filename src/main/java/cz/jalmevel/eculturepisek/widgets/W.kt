/*
 * Factory helpers that create dashboard widgets and fill in their fields.
 */
package cz.jalmevel.eculturepisek.widgets

import java.util.ArrayList

object W {

    fun dashboardWidget(title : String) : DashboardWidget {
        val widget = DashboardWidget()
        widget.title = title
        return widget
    }

    /**
     * Sets weight to 2 and clears all four paddings, leaving heightPx at WRAP_CONTENT.
     */
    fun dasboardTopWidget(imageRes : Int, title : String) : DashboardTopWidget {
        val widget = DashboardTopWidget()
        widget.imageRes = imageRes
        widget.title = title

        widget.weight = 2
        widget.paddingBottomPx = 0
        widget.paddingLeftPx = 0
        widget.paddingRightPx = 0
        widget.paddingTopPx = 0

        return widget
    }

    /**
     * Stores the given list as is and zeroes the paddings; heightPx keeps its WRAP_CONTENT
     * default.
     */
    fun slideWidget(list : ArrayList<SlideWidget.SliderItem>) : SlideWidget {
        val widget = SlideWidget()
        widget.list = list
        widget.paddingBottomPx = 0
        widget.paddingLeftPx = 0
        widget.paddingRightPx = 0
        widget.paddingTopPx = 0

        return widget
    }



}
