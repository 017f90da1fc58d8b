// Stand-in for html-textview's HtmlAssetsImageGetter: not the real library; an image getter that
// reads each img source as a path in the app's assets.
package org.sufficientlysecure.htmltextview

import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView

import java.io.IOException

class HtmlAssetsImageGetter(private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable? {
        return try {
            textView.context.assets.open(source).use { Drawable.createFromStream(it, source) }
                ?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        } catch (e: IOException) {
            // No such asset: null makes Html show its placeholder for the picture.
            null
        }
    }

}
