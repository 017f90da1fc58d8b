/*
 * Hosts a single fragment in R.id.container and starts the content import, picking the fragment
 * from the launch intent. Everything after setContentView happens only on a fresh start; on
 * recreation savedInstanceState is non-null, the fragment manager restores the fragment it already
 * had, and no second import is started.
 */
package cz.jalmevel.eculturepisek

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import cz.jalmevel.eculturepisek.fragment.DashboardFragment
import cz.jalmevel.eculturepisek.fragment.ListFragment
import cz.jalmevel.eculturepisek.preparator.CityguidePreparatorRepository
import timber.log.Timber

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            // A Long extra "sectionGuid" opens that section's list instead of the dashboard.
            val fragment = if (intent.hasExtra("sectionGuid"))
                ListFragment.newInstance(intent.getLongExtra("sectionGuid", 0))
            else
                DashboardFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
            // Observed so the import runs while this Activity lives.
            CityguidePreparatorRepository().import().observe(this, Observer { Timber.i("Content import finished: %s", it) })
        }
    }
}
