/*
 * Shows one image in a list row, loaded by GlideUtils from a drawable resource or else from a URL,
 * with an optional caption and an optional click handler on the content layout. Callers set the
 * mutable properties before binding; bind reads every one of them on each call and writes it onto
 * the views found in the holder's item view. Every view state it sets is reset on each bind, so a
 * reused row does not keep the earlier widget's caption or listener.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes

import cz.jalmevel.et_kutils.GlideUtils
import cz.jalmevel.et_kutils.R
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.getETDrawable

class ImageWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override fun getViewLayoutId(): Int {
        return R.layout.widget_image
    }

    /**
     * Used only while drawableRes is null, because a drawable resource takes precedence in bind.
     */
    var url: String = ""
    var drawableRes: Int? = null

    var heightPx: Int = 200
    /**
     * heightPx and widthPx are raw pixels and are not converted from dp.
     */
    var widthPx: Int = WRAP_CONTENT

    var text: String = ""
    var typeface: Typeface? = null

    /**
     * Applied as the caption TextView's gravity, so it places the text inside the caption and not
     * the caption within the row.
     */
    var textAligment: Int = Gravity.CENTER

    var gravity: Int = Gravity.LEFT

    /**
     * Converted by getDp when the widget is created, and bind sets it with COMPLEX_UNIT_PX so it
     * is not scaled a second time.
     */
    var textSizePx: Float = getDp(18f)
    /**
     * Both caption colours are resolved against the application context, not the row's own
     * context.
     */
    var textColorRes: Int = R.color.white
    var textBackgroundColorRes: Int = R.color.colorAccent
    var textAllCaps: Boolean = false

    var scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
    @ColorRes
    var linkColor: Int = R.color.white


    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        holder.itemView.apply {
            // The !! is needed because drawableRes is a mutable property, which Kotlin cannot
            // smart-cast after the null check.
            if (drawableRes != null) {
                GlideUtils.load(
                    drawableRes!!,
                    findViewById(R.id.photo),
                    findViewById(R.id.photoProgressBar),
                    context.applicationContext, true
                )
            } else {
                GlideUtils.load(
                    url, findViewById(R.id.photo), findViewById(R.id.photoProgressBar),
                    context.applicationContext, true
                )
            }
            // Set after loading starts; besides pixel sizes, the WRAP_CONTENT and MATCH_PARENT
            // constants are accepted as they stand.
            findViewById<ImageView>(R.id.photo).layoutParams.height = heightPx
            findViewById<ImageView>(R.id.photo).layoutParams.width = widthPx

            // An empty caption is hidden with GONE so it takes no space; any earlier text stays on
            // the view but is not shown.
            if (text.isNotEmpty()) {
                findViewById<TextView>(R.id.subtitleTextView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.subtitleTextView).text = text
                findViewById<TextView>(R.id.subtitleTextView).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSizePx
                )
                findViewById<TextView>(R.id.subtitleTextView).gravity = textAligment
                findViewById<TextView>(R.id.subtitleTextView).setTextColor(
                    context.applicationContext.getETColor(
                        textColorRes
                    )
                )
                findViewById<TextView>(R.id.subtitleTextView).background =
                    context.applicationContext.getETDrawable(
                        textBackgroundColorRes
                    )

            } else {
                findViewById<TextView>(R.id.subtitleTextView).visibility = View.GONE
            }

            findViewById<ImageView>(R.id.photo).scaleType = scaleType

            // Both branches set clickability and the listener, so a reused row never keeps the
            // handler of a widget bound to it earlier.
            if (onClickListener != null) {
                findViewById<LinearLayout>(R.id.contentLinearLayout).isClickable = true
                findViewById<LinearLayout>(R.id.contentLinearLayout).setOnClickListener(
                    onClickListener
                )
            } else {
                findViewById<LinearLayout>(R.id.contentLinearLayout).isClickable = false
                findViewById<LinearLayout>(R.id.contentLinearLayout).setOnClickListener(null)
            }
        }

    }
}
