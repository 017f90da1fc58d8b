/*
 * Stores one boolean flag in a private SharedPreferences file named from the app's package name;
 * the setter and getter share that file name and key.
 */
package cz.jalmevel.et_kutils

import android.content.Context

object DebugModeUtils {
    val PREFS_SUFFIX = ".DEBUG_MODE"

    val DEBUG_MODE = "debug_mode"

    fun setDebugMode(value: Boolean, context: Context) {
        val prefs = context.getSharedPreferences(context.packageName + PREFS_SUFFIX, Context.MODE_PRIVATE)
        prefs.edit().putBoolean(DEBUG_MODE, value).apply()
    }

    fun getDebugMode(context: Context): Boolean {
        val prefs = context.getSharedPreferences(context.packageName + PREFS_SUFFIX, Context.MODE_PRIVATE)
        // A flag that was never set reads as false.
        return prefs.getBoolean(DEBUG_MODE, false)
    }

}
