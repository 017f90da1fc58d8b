/*
 * Keeps a subclass's fields in step with Firebase Remote Config by reflection. It reads only
 * fields declared directly on the runtime class and skips names starting with "$" and
 * serialVersionUID. updateSync turns each current value into a remote default: a Color becomes a
 * hex string, and Example and DefectCategories become JSON via Moshi. It then fetches, and on
 * success activates the result and calls reassignVars. reassignVars reads each field back by its
 * JVM type name and writes it in place. Both passes share the same field filter, so every key that
 * gets a default is also reassigned.
 */
package cz.jalmevel.eculturepisek.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import cz.jalmevel.eculturepisek.debug.DebugManager

import java.util.ArrayList
import java.util.HashMap

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class BaseConfig {

    /**
     * Suspends until the fetch completes and returns false on failure, leaving every field as it
     * was.
     */
    suspend fun updateSync(): Boolean {
        return suspendCoroutine { cont ->
            // Current field values are used as the remote config defaults, in the text form that
            // reassignVars parses back for a key the server does not set
            val hm = HashMap<String, Any?>()
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            for (k in this::class.java.declaredFields) {
                if (!k.name.startsWith("\$") && k.name != "serialVersionUID") {
                    k.isAccessible = true
                    // Example: Color(parseColor("#0000FF")) holds 0xFF0000FF, which formats as
                    // "#FF0000FF", and parseColor reads that back as the same ARGB value.
                    hm[k.name] = when (val v = k.get(this)) {
                        is Color -> String.format("#%08X", v.int)
                        is Example -> moshi.adapter(Example::class.java).toJson(v)
                        is DefectCategories -> moshi.adapter<List<DefectCategory>>(
                            Types.newParameterizedType(List::class.java, DefectCategory::class.java)).toJson(v.categories)
                        else -> v
                    }
                }
            }
            val config = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(DebugManager.debugMode)
                .build()
            config.setConfigSettings(configSettings)
            // Defaults must be set before the fetch so that a key the server omits still returns
            // the field's own value instead of an empty one.
            config.setDefaults(hm)

            // A cache expiration of 0 asks for fresh values on every call instead of a cached
            // result.
            config.fetch(0).addOnCompleteListener { task ->
                cont.resume(
                    if (task.isSuccessful) {
                        // Fetched values only become visible to the getters after activation, so
                        // this must run before reassignVars.
                        config.activateFetched()
                        reassignVars(config)
                        true
                    } else
                        false
                )
            }
        }
    }

    internal fun reassignVars(cfg: FirebaseRemoteConfig) {
        for (f in this::class.java.declaredFields) {
            var value: Any? = null
            if (!f.name.startsWith("\$") && f.name != "serialVersionUID") {

                // Types are matched by name, so a field of any other type, such as int, leaves
                // value null and keeps its current value.
                when (f.type.name) {
                    "java.lang.String" -> value = cfg.getString(f.name)

                    "byte[]" -> value = cfg.getByteArray(f.name)

                    "double" -> value = cfg.getDouble(f.name)

                    "cz.jalmevel.eculturepisek.config.Example" -> value = getExample(cfg.getString(f.name))

                    "cz.jalmevel.eculturepisek.config.Color" -> value =
                        Color(android.graphics.Color.parseColor(cfg.getString(f.name)))

                    "cz.jalmevel.eculturepisek.config.DefectCategories" -> value =
                        getListDefectsCategories(cfg.getString(f.name))

                    "long" -> value = cfg.getLong(f.name)

                    "boolean" -> value = cfg.getBoolean(f.name)
                }
                f.isAccessible = true
                if (value != null)
                    f.set(this, value)
            }
        }
    }

    /**
     * A JSON null yields an empty list, while malformed JSON throws out of reassignVars.
     */
    private fun getListDefectsCategories(json: String): DefectCategories {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val listMyData = Types.newParameterizedType(List::class.java, DefectCategory::class.java)
        val adapter: JsonAdapter<List<DefectCategory>> = moshi.adapter(listMyData)
        return DefectCategories(adapter.fromJson(json) ?: ArrayList<DefectCategory>())
    }

    private fun getExample(json: String): Example {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter: JsonAdapter<Example> = moshi.adapter(Example::class.java)
        // A JSON "null" yields the fixed fallback Example(1, "x").
        return adapter.fromJson(json) ?: Example(1, "x")
    }
}
