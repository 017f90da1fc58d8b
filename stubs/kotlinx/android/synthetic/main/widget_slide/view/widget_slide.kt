// Stand-in for the Kotlin Android Extensions synthetic view properties of layout widget_slide: not the
// plugin's output; a plain findViewById lookup for the pager SlideWidget reads.
package kotlinx.android.synthetic.main.widget_slide.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import cz.jalmevel.eculturepisek.R

val View.viewPager: ViewPager get() = findViewById(R.id.viewPager)
