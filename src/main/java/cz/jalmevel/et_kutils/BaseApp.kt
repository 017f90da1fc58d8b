package cz.jalmevel.et_kutils

import android.app.Application
import android.content.Context
import com.facebook.stetho.Stetho
import cz.jalmevel.eculturepisek.debug.DebugManager

/**
 *Open class inheriting {Application()} for the correct initialization and easier access to applicationContext
 *
 *[instance] - MANDATORY to use (see example below)
 *[initialize] - override to make some changes in app initialization
 *
 *
 * @example
 *```kotlin
 *class MyApp : BaseApp()
 * ```
 *
 */
open class BaseApp : Application() {

    companion object {
        /**
         * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApp
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before initialize, so overrides can already use instance and getAppContext.
        instance = this
        initialize()
    }

    open fun initialize() {

        // Stetho is started only in debug or developer mode.
        if (DebugManager.debugOrDeveloperMode()) {
            Stetho.initializeWithDefaults(this)
        }
    }
}

/**
 * Get App Context from anywhere. This is static context reference
 *
 * @return [Context] from [BaseApp].[BaseApp.instance]
 */
fun getAppContext(): Context {
    // Throws if the Application class does not extend BaseApp, or if called before its onCreate.
    return BaseApp.instance.applicationContext
}
