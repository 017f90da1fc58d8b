package cz.jalmevel.eculturepisek

import cz.jalmevel.eculturepisek.config.Config
import cz.jalmevel.eculturepisek.config.ConfigManager
import cz.jalmevel.eculturepisek.preparator.CityguideDatabase
import cz.jalmevel.eculturepisek.utils.ReleaseTree
import cz.jalmevel.et_kutils.BaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The database used by the repositories, the same one as [App.database].
 */
fun getDB(): CityguideDatabase = App.database

class App : BaseApp() {

    companion object {
        lateinit var database: CityguideDatabase
        lateinit var config: Config
    }

    override fun initialize() {
        super.initialize()
        database = CityguideDatabase.getDatabase(this)
        Timber.plant(if (BuildConfig.DEBUG) Timber.DebugTree() else ReleaseTree())
        config = ConfigManager.getConfigClass(this)
        // The remote config fetch runs off the main thread; the defaults apply until it succeeds.
        CoroutineScope(Dispatchers.Default).launch { config.updateSync() }
    }
}
