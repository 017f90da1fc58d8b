/*
 * Turns an HTML string into styled text using legacy mode.
 */
package cz.jalmevel.et_kutils.html

import android.text.Html
import android.text.Spanned

object HtmlExtended {

    fun fromHtml(html: String): Spanned {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

}
