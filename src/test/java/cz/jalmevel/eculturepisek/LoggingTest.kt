/*
 * Checks the release logging tree and the per-package debug-mode flag under Robolectric, reading
 * what reached android.util.Log through ShadowLog.
 */
package cz.jalmevel.eculturepisek

import android.content.ContextWrapper
import android.util.Log
import cz.jalmevel.eculturepisek.utils.ReleaseTree
import cz.jalmevel.et_kutils.DebugModeUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class LoggingTest {

    @Test
    fun releaseTreeReportsErrorsAsNonFatalsAndLogsTheRest() {
        // Only ReleaseTree is planted, and it is uprooted again after logging, so no tree stays
        // planted.
        Timber.uprootAll()
        Timber.plant(ReleaseTree())
        ShadowLog.clear()
        val boom = IllegalStateException("boom")
        Timber.e(boom, "failed")
        Timber.e("no throwable")
        Timber.tag("T").i("hello")
        Timber.uprootAll()
        val crashes = ShadowLog.getLogsForTag("Crashlytics")
        assertEquals(listOf(Log.ERROR, Log.ERROR), crashes.map { it.type })
        // An error logged without a throwable is still reported, with a java.lang.Exception
        // carrying its message. The info log appears under its own tag and is not among the
        // Crashlytics entries.
        assertEquals(listOf(boom.toString(), "java.lang.Exception: no throwable"), crashes.map { it.throwable.toString() })
        assertEquals(listOf(Log.INFO to "hello"), ShadowLog.getLogsForTag("T").map { it.type to it.msg })
    }

    @Test
    fun debugModeFlagIsStoredPerPackage() {
        val app = RuntimeEnvironment.getApplication()
        val other = object : ContextWrapper(app) { override fun getPackageName() = "cz.other" }
        assertEquals(false, DebugModeUtils.getDebugMode(app))
        DebugModeUtils.setDebugMode(true, app)
        // Setting the flag for the app's package leaves a context with another package name
        // reading false.
        assertEquals(listOf(true, false), listOf(app, other).map { DebugModeUtils.getDebugMode(it) })
    }
}
