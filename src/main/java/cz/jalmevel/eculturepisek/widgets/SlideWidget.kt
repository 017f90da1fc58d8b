/*
 * A list row holding a ViewPager of slides. Each slide shows top text, bottom text and an optional
 * image. In bind, the row height is set from heightPx, and a fresh ImagePagerAdapter is built over
 * the list. The adapter inflates one view per position, which the pager adds and removes.
 */
package cz.jalmevel.eculturepisek.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import cz.jalmevel.eculturepisek.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget
import kotlinx.android.synthetic.main.slider_view.view.*
import kotlinx.android.synthetic.main.widget_slide.view.*

class SlideWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override fun getViewLayoutId(): Int = R.layout.widget_slide

    var list: ArrayList<SliderItem>? = null
    var heightPx : Int = WRAP_CONTENT

    data class SliderItem(
        var topText : String = "",
        var bottomText : String = "",
        var imagegRes : Int? = null
    )

    // Each page object is the inflated view itself, which is why isViewFromObject compares by
    // identity and destroyItem casts it back to View.
    class ImagePagerAdapter(val listImagesRes: ArrayList<SliderItem>) : PagerAdapter() {

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return obj === view
        }

        override fun getCount(): Int {
            return listImagesRes.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            container.removeView(view as View)
        }

        override fun getPageWidth(position: Int): Float {
            // Each page takes 0.4 of the pager width, so about two and a half slides are visible
            // at once.
            return 0.4f
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val v = LayoutInflater.from(container.context).inflate(R.layout.slider_view, null)
            v.topTextView.text = listImagesRes[position].topText
            v.bottomTextView.text = listImagesRes[position].bottomText

            listImagesRes[position].imagegRes?.let {
                v.appCompactImageView.setImageResource(it)
            }
            // The view must be added to the container before it is returned, and destroyItem
            // removes it again.
            container.addView(v)

            return v
        }
    }


    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val root = holder.itemView
        val layoutParams = root.layoutParams as RecyclerView.LayoutParams
        layoutParams.height = heightPx
        root.layoutParams = layoutParams

        // A null list keeps whatever adapter the pager already has; otherwise a new adapter
        // replaces it on every bind.
        list?.let {
            root.viewPager.adapter = ImagePagerAdapter(it)
        }
    }
}
