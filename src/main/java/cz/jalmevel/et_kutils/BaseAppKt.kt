@file:JvmName("BaseAppKt")

package cz.jalmevel.et_kutils

import android.content.Context

/**
 * Get App Context from anywhere. This is static context reference
 *
 * @return [Context] from [BaseApp].[BaseApp.instance]
 */
fun getAppContext(): Context {
    // Throws if the Application class does not extend BaseApp, or if called before its onCreate.
    return BaseApp.instance.applicationContext
}
