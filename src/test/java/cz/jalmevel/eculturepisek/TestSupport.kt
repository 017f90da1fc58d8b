package cz.jalmevel.eculturepisek

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import cz.jalmevel.et_preparator.Content
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.io.File
import kotlin.concurrent.thread

/**
 * The content server of the tests and of the README's run: serves stubs/content/ on a port of this
 * machine, with {{server}} in the document replaced by its own address.
 */
class ContentServer : Closeable {
    private val server = MockWebServer()
    var xml = File("stubs/content/content.xml").readText()
    val url: String get() = server.url("/content.xml").toString()
    val requestCount: Int get() = server.requestCount

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val file = File("stubs/content", request.path!!.trimStart('/'))
                if (!file.isFile) return MockResponse().setResponseCode(404)
                val body = if (file.name == "content.xml") xml else file.readText()
                return MockResponse().setBody(body.replace("{{server}}", server.url("/").toString().trimEnd('/')))
            }
        }
        server.start()
    }

    /** Empties the app's tables and stores this server's URL as the update URL. */
    fun storeUrl() = onBackground {
        getDB().clearAllTables()
        getDB().contentDao().insert(Content(1, url))
    }

    override fun close() = server.shutdown()
}

/** Room refuses the main thread. */
fun <T> onBackground(block: () -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}

/** Runs the main looper until the condition holds, for at most ten seconds. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        assertTrue("condition not met in time", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Waits until the import that MainActivity started has saved the sample content (its dates go last),
 * so that it cannot write into a later test's tables.
 */
fun awaitImported() = idleUntil {
    onBackground { getDB().query("SELECT COUNT(*) FROM Date", null).use { it.moveToFirst(); it.getInt(0) } } == 3
}

/** Scrolls the row at the position into view and gives its holder. */
fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
    scrollToPosition(position)
    idleUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!
}

fun <T> LiveData<T>.await(): T? {
    var value: T? = null
    var received = false
    observeForever { value = it; received = true }
    idleUntil { received }
    return value
}

/** The texts of the TextViews that show on screen, top to bottom, left to right. */
fun View.texts(): List<String> {
    val shown = ArrayList<Pair<Rect, String>>()
    fun collect(view: View) {
        val rect = Rect()
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(rect)) return
        if (view is TextView) shown.add(rect to view.text.toString())
        if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
    }
    collect(this)
    return shown.sortedWith(compareBy({ it.first.top }, { it.first.left })).map { it.second }
}
