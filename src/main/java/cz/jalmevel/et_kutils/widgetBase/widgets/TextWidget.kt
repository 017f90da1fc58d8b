/*
 * Binds a text row: applies gravity, size, fonts, caps, link color and compound drawables to the
 * TextView, and makes the surrounding layout clickable only when a listener is set. Text holding
 * both '<' and '>' is rendered as HTML with asset images and tappable links; any other text is set
 * plain. bindDefault sets the text color from textColorRes, or Defaults.textColor when that is
 * null.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity

import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import cz.jalmevel.et_kutils.Defaults
import cz.jalmevel.et_kutils.R
import cz.jalmevel.et_kutils.VectorUtils
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.html.HtmlExtended

import kotlinx.android.synthetic.main.widget_text.view.*

import org.sufficientlysecure.htmltextview.HtmlAssetsImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

open class TextWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    private val viewLayoutId = R.layout.widget_text

    var text = ""
    open var gravity = Gravity.LEFT

    var drawableLeftColorRes = R.color.black

    var drawableRightColorRes = R.color.black

    var drawableLeft: Int? = null

    var drawableRight: Int? = null

    @ColorRes
    var linkColor = R.color.white

    @ColorRes
    var textColorRes: Int? = null

    /**
     * Style constant passed with the current typeface, so it changes the style rather than the
     * family.
     */
    var typeface: Int? = null

    /**
     * Applied after typeface, so the loaded font replaces the typeface chosen there.
     */
    var fontRes: Int? = null

    /**
     * Passed with COMPLEX_UNIT_PX, so the value is used as raw pixels.
     */
    var textSizePx = getDp(14f)

    var textAllCaps = false

    override fun getViewLayoutId(): Int {
        return viewLayoutId
    }


    override fun bindDefault(holder: MyDynamicWidget.DynamicViewHolder) {
        super.bindDefault(holder)

        val rootView = holder.itemView
        rootView.textView.setTextColor(AppCompatResources.getColorStateList(rootView.context.applicationContext, textColorRes
                ?: Defaults.textColor))
    }

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val rootView = holder.itemView

        rootView.textView.gravity = gravity

        // setFontFeatureSettings exists only from API 21; "lnum" asks for lining figures.
        if (Build.VERSION.SDK_INT >= 21) {
            rootView.textView.setFontFeatureSettings("lnum")
        }

        rootView.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)

        // Any text with both brackets takes the HTML path, e.g. "a < b > c" as well as "<b>x</b>".
        if (text.isNotEmpty() && text.contains("<") && text.contains(">")) {

            rootView.textView.setHtml(text, HtmlAssetsImageGetter(rootView.textView))
            rootView.textView.setLinksClickable(true)
            // Without this movement method the link spans would not respond to taps.
            rootView.textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            rootView.textView.text = text
        }

        if (typeface != null) {
            rootView.textView.setTypeface(rootView.textView.typeface, typeface!!)
        }

        if (fontRes != null) {
            rootView.textView.setTypeface(ResourcesCompat.getFont(rootView.context, fontRes!!))
        }

        rootView.textView.setLinkTextColor(ContextCompat.getColor(rootView.context.applicationContext, linkColor))

        rootView.textView.setAllCaps(textAllCaps)

        // Both branches set clickability and the listener, so a reused view never keeps an earlier
        // item's listener.
        if (onClickListener != null) {
            rootView.contentLinearLayout.isClickable = true
            rootView.contentLinearLayout.setOnClickListener(onClickListener)
        } else {
            rootView.contentLinearLayout.isClickable = false
            rootView.contentLinearLayout.setOnClickListener(null)
        }

        VectorUtils.setCompoundDrawablesWithIntrinsicBounds(rootView.context, rootView.textView, drawableLeft, drawableLeftColorRes, drawableRight, drawableRightColorRes)
    }


    private fun linkifyHtml(html: String, linkifyMask: Int): Spannable {
        val text = SpannableStringBuilder(HtmlExtended.fromHtml(html))
        // Linkify.addLinks removes URLSpans already in the buffer, so the HTML links are read
        // first and re-attached at their original offsets below.
        val currentSpans = text.getSpans(0, text.length, URLSpan::class.java)
        val buffer = SpannableString(text)
        Linkify.addLinks(buffer, linkifyMask)
        // keep the links that came from the HTML markup next to the auto-detected ones
        for (span in currentSpans) {
            val end = text.getSpanEnd(span)
            val start = text.getSpanStart(span)
            buffer.setSpan(span, start, end, 0)
        }
        return buffer
    }

}
