// Stand-in for html-textview's HtmlTextView: not the real library; a TextView that shows HTML
// through the framework's Html parser, with only the members this project calls.
package org.sufficientlysecure.htmltextview

import android.content.Context
import android.text.Html
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class HtmlTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Shows html as styled text; imageGetter supplies the pictures of its img tags.
     */
    fun setHtml(html: String, imageGetter: Html.ImageGetter?) {
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
    }

}
