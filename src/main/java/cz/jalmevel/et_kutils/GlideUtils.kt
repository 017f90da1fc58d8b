/*
 * Loads a picture into an ImageView with Glide, from a drawable resource or from a URL, while a
 * progress bar is shown. Both public load overloads build a Glide request from the given context
 * and pass it to the private load. That method optionally adds center cropping, attaches a
 * listener that hides the progress bar on success or failure, and then starts the load into the
 * view.
 */
package cz.jalmevel.et_kutils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object GlideUtils {

    fun load(@DrawableRes drawableRes: Int, imageView: ImageView, progressBar: ProgressBar, context: Context, centerCrop: Boolean) {
        load(Glide.with(context).load(drawableRes), imageView, progressBar, centerCrop)
    }

    fun load(url: String, imageView: ImageView, progressBar: ProgressBar, context: Context, centerCrop: Boolean) {
        load(Glide.with(context).load(url), imageView, progressBar, centerCrop)
    }

    /**
     * The progress bar shows until the load ends, whether the picture arrived or not.
     */
    private fun load(request: RequestBuilder<Drawable>, imageView: ImageView, progressBar: ProgressBar, centerCrop: Boolean) {
        // Set before into() is called, because a picture already held in Glide's memory cache can
        // be delivered during into(); setting VISIBLE afterwards would leave the bar showing.
        progressBar.visibility = View.VISIBLE

        (if (centerCrop) request.centerCrop() else request)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    progressBar.visibility = View.GONE
                    // false lets Glide go on to show the error placeholder, if any.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    progressBar.visibility = View.GONE
                    // false lets Glide set the picture on the view itself.
                    return false
                }
            })
            .into(imageView)
    }

}
