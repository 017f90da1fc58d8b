/*
 * Checks the remote-config layer under Robolectric. Before the class runs, the system property
 * remoteconfig.file points at a stub properties file, and after it the property is cleared, so
 * updates in these tests read the stub's values. The tests compare fields before and after an
 * update and apply reassignVars field by field to the local Fields class. They also check which
 * config class ConfigManager picks for a package name.
 */
package cz.jalmevel.eculturepisek

import android.content.ContextWrapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import cz.jalmevel.eculturepisek.config.BaseConfig
import cz.jalmevel.eculturepisek.config.Color
import cz.jalmevel.eculturepisek.config.ConfigManager
import cz.jalmevel.eculturepisek.config.DefectCategories
import cz.jalmevel.eculturepisek.config.Example
import cz.jalmevel.eculturepisek.pisek.Config
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ConfigTest {

    companion object {
        private const val SOURCE = "remoteconfig.file"

        @BeforeClass @JvmStatic
        fun setSource() { System.setProperty(SOURCE, "stubs/remote-config.properties") }

        @AfterClass @JvmStatic
        fun clearSource() { System.clearProperty(SOURCE) }
    }

    /**
     * Its initial values are what an update must leave in place when the source sets none of these
     * keys.
     */
    class Fields : BaseConfig() {
        var title = "a"
        var tint = Color(0)
        var sample = Example(1, "x")
        var categories = DefectCategories(listOf())
        var count = 7
    }

    /** The App's own update at start, done (its result is applied on the main thread). */
    private fun appConfig() = App.config.also { idleUntil { it.preparatorUrl == "www.a.example" } }

    /**
     * Runs updateSync through runBlocking on a separate thread while this thread idles the main
     * looper in idleUntil, then returns its result. The ten-second limit of idleUntil fails the
     * test if updateSync never finishes.
     */
    private fun BaseConfig.update(): Boolean {
        var result: Boolean? = null
        thread { result = runBlocking { updateSync() } }
        idleUntil { result != null }
        return result!!
    }

    /**
     * Gathers the four fields into one list so a single assertEquals compares them; the categories
     * are compared by their toString text.
     */
    private fun Config.values() = listOf(preparatorUrl, primaryColor, example, defectCategories.toString())

    @Test
    fun appConfigTakesRemoteValuesAndKeepsItsOwnWithoutSource() {
        val config = appConfig()
        assertTrue(config is Config)
        assertEquals(true, config.update())
        val remote = listOf("www.a.example", Color(android.graphics.Color.RED), Example(3, "Kocka"),
            "[DefectCategory(key=a, valueCz=A), DefectCategory(key=b, valueCz=B)]")
        assertEquals(remote, (config as Config).values())
        // Keys that the source does not set keep the class's own values.
        val unset = Fields()
        assertEquals(true, unset.update())
        assertEquals(listOf("a", Color(0), Example(1, "x"), "[]"), unset.run { listOf(title, tint, sample, categories.toString()) })

        // Without the property, the update reports false, and the config keeps the values a fresh
        // Config has. The finally block restores the property for the other tests.
        System.clearProperty(SOURCE)
        try {
            val own = Config()
            assertEquals(false, own.update())
            assertEquals(Config().values(), own.values())
        } finally {
            setSource()
        }
    }

    @Test
    fun reassignVarsConvertsEachListedTypeAndLeavesOthers() {
        appConfig()
        val remote = FirebaseRemoteConfig.getInstance()
        // Defaults set on the Firebase instance are the values reassignVars reads here, all as
        // strings: a hex color, JSON objects and a JSON list.
        remote.setDefaults(mapOf("title" to "b", "tint" to "#00FF00", "sample" to """{"id":2,"text":"y"}""",
            "categories" to """[{"key":"c","valueCz":"C"}]""", "count" to "9"))
        val fields = Fields().apply { reassignVars(remote) }
        assertEquals("b", fields.title)
        assertEquals(Color(android.graphics.Color.GREEN), fields.tint)
        assertEquals(Example(2, "y"), fields.sample)
        assertEquals("[DefectCategory(key=c, valueCz=C)]", fields.categories.toString())
        // count stays 7 although the source gives 9, so an Int field is not among the reassigned
        // types.
        assertEquals(7, fields.count)
    }

    @Test
    fun configClassNameMapsThePackageOrThrows() {
        fun named(pkg: String) = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getPackageName() = pkg
        }
        assertTrue(ConfigManager.getConfigClass(named("cz.jalmevel.eculturepisek.debug")) is Config)
        // For cz.nowhere, the message names cz.nowhere.pisek.Config, which is the package with
        // .pisek.Config appended.
        val e = assertThrows(Exception::class.java) { ConfigManager.getConfigClass(named("cz.nowhere")) }
        assertEquals("Class cz.nowhere.pisek.Config doesn't exist. Check Context.packageName, " +
            "R.string.config_class_name and Config.kt class in clone.", e.message)
    }
}
