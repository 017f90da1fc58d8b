package cz.jalmevel.et_preparator

import cz.jalmevel.et_kutils.getAppContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import java.io.File

object PreparatorUtils {

    /**
     * Writes the body to the app's files dir under the last path segment of the URL, replacing a
     * file of that name, and closes the body.
     */
    fun saveToInternalStorage(body: ResponseBody, url: String) {
        val file = File(getAppContext().filesDir, url.toHttpUrl().pathSegments.last())
        body.use { input ->
            file.outputStream().use { input.byteStream().copyTo(it) }
        }
    }
}
