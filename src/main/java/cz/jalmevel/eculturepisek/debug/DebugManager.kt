/*
 * Debug flags; the combined check is true in debug builds or whenever developerMode is set.
 */
package cz.jalmevel.eculturepisek.debug

import cz.jalmevel.eculturepisek.BuildConfig

object DebugManager {
    val developerMode = false
    val debugMode = BuildConfig.DEBUG
    fun debugOrDeveloperMode(): Boolean = debugMode || developerMode
}
