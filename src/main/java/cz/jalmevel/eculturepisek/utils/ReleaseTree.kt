/*
 * A Timber tree that sends error-priority logs to Crashlytics as exceptions and every other
 * priority to the Crashlytics log.
 */
package cz.jalmevel.eculturepisek.utils

import android.util.Log
import com.crashlytics.android.Crashlytics
import timber.log.Timber

class ReleaseTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            // Only exact ERROR priority takes this branch, so ASSERT goes to the plain log; a
            // missing throwable is wrapped in an Exception carrying the message.
            Log.ERROR -> if (t != null) Crashlytics.logException(t) else Crashlytics.logException(Exception(message))
            else -> Crashlytics.log(priority, tag, message)
        }
    }
}
