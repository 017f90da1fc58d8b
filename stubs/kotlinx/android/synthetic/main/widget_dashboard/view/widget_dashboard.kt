// Stand-in for the Kotlin Android Extensions synthetic view properties of layout widget_dashboard: not the
// plugin's output; plain findViewById lookups for the views DashboardWidget reads.
package kotlinx.android.synthetic.main.widget_dashboard.view

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import cz.jalmevel.eculturepisek.R

val View.titleTextView: TextView get() = findViewById(R.id.titleTextView)
val View.bubbleCardView: CardView get() = findViewById(R.id.bubbleCardView)
val View.bubbleTextView: TextView get() = findViewById(R.id.bubbleTextView)
