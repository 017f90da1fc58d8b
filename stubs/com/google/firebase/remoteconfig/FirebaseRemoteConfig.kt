// Stand-in for Firebase Remote Config: not the real library; only the members this project calls.
// The "remote" key/value strings come from a java.util.Properties file (read as UTF-8) on this
// machine, named by the Java system property "remoteconfig.file" (see stubs/remote-config.properties).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {

    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var defaults: Map<String, String> = emptyMap()
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private var lastFetchMillis: Long? = null

    fun setConfigSettings(settings: FirebaseRemoteConfigSettings) {
        this.settings = settings
    }

    /**
     * Defaults are kept as strings: a byte array as its UTF-8 text, any other value as its
     * toString(). Null values give no default.
     */
    fun setDefaults(map: Map<String, Any?>) {
        val strings = HashMap<String, String>()
        for ((key, value) in map) {
            if (value is ByteArray)
                strings[key] = String(value, Charsets.UTF_8)
            else if (value != null)
                strings[key] = value.toString()
        }
        defaults = strings
    }

    /**
     * Reads the file named by the system property [SOURCE_PROPERTY] into the fetched values, unless
     * the last successful fetch is younger than [cacheExpirationSeconds]. The task fails when the
     * property is unset or the file cannot be read; completion listeners run on the main thread.
     */
    fun fetch(cacheExpirationSeconds: Long): Task<Void> {
        val source = TaskCompletionSource<Void>()
        val now = System.currentTimeMillis()
        val last = lastFetchMillis
        if (last != null && now - last < cacheExpirationSeconds * 1000) {
            source.setResult(null)
            return source.task
        }
        val path = System.getProperty(SOURCE_PROPERTY)
        if (path == null) {
            source.setException(IllegalStateException("System property $SOURCE_PROPERTY is not set"))
            return source.task
        }
        try {
            val properties = Properties()
            File(path).bufferedReader(Charsets.UTF_8).use { properties.load(it) }
            fetched = properties.stringPropertyNames().associateWith { properties.getProperty(it) }
            lastFetchMillis = now
            source.setResult(null)
        } catch (e: Exception) {
            source.setException(e)
        }
        return source.task
    }

    /**
     * Makes the fetched values active. Returns false when there was nothing fetched since the last
     * activation.
     */
    fun activateFetched(): Boolean {
        val values = fetched ?: return false
        active = values
        fetched = null
        return true
    }

    private fun value(key: String): String? = active[key] ?: defaults[key]

    fun getString(key: String): String = value(key) ?: ""

    fun getByteArray(key: String): ByteArray = (value(key) ?: "").toByteArray(Charsets.UTF_8)

    fun getDouble(key: String): Double = value(key)?.toDoubleOrNull() ?: 0.0

    fun getLong(key: String): Long = value(key)?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = value(key)?.toBoolean() ?: false

    companion object {
        const val SOURCE_PROPERTY = "remoteconfig.file"

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
