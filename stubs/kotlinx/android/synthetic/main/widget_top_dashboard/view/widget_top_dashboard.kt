// Stand-in for the Kotlin Android Extensions synthetic view properties of layout widget_top_dashboard: not the
// plugin's output; plain findViewById lookups for the views DashboardTopWidget reads.
package kotlinx.android.synthetic.main.widget_top_dashboard.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cz.jalmevel.eculturepisek.R

val View.titleTextView: TextView get() = findViewById(R.id.titleTextView)
val View.imageAppCOmpactImageView: AppCompatImageView get() = findViewById(R.id.imageAppCOmpactImageView)
