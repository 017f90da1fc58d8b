// Stand-in for the Kotlin Android Extensions synthetic view properties of layout slider_view: not the
// plugin's output; plain findViewById lookups for the views SlideWidget's pager adapter reads.
package kotlinx.android.synthetic.main.slider_view.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cz.jalmevel.eculturepisek.R

val View.topTextView: TextView get() = findViewById(R.id.topTextView)
val View.bottomTextView: TextView get() = findViewById(R.id.bottomTextView)
val View.appCompactImageView: AppCompatImageView get() = findViewById(R.id.appCompactImageView)
