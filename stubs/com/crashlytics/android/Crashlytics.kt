// Stand-in for the Crashlytics crash-report service: not the real library; it sends nothing and
// writes what it is given to the Android log (tag "Crashlytics" for exceptions).
package com.crashlytics.android

import android.util.Log

object Crashlytics {

    /**
     * A non-fatal exception: written at ERROR priority with its stack trace.
     */
    @JvmStatic
    fun logException(t: Throwable) {
        Log.e("Crashlytics", "Non-fatal exception", t)
    }

    /**
     * A crash-log line, written at the given priority under the given tag.
     */
    @JvmStatic
    fun log(priority: Int, tag: String?, msg: String) {
        Log.println(priority, tag, msg)
    }
}
