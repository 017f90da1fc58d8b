/*
 * Runs CityguidePreparatorRepository's import against ContentServer and checks the database
 * through raw SQL on a background thread. The first test imports twice, changing the served
 * document in between. It checks that rows are updated in place, that new rows are added and that
 * a missing file is not written. The second test checks that a failed request leaves every table
 * as it was.
 */
package cz.jalmevel.eculturepisek

import cz.jalmevel.eculturepisek.preparator.CityguidePreparatorRepository
import cz.jalmevel.et_preparator.Content
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportTest {

    private val tables = listOf("Content", "Section", "Item", "Attribute", "Control", "Option", "Date")

    private fun counts() = tables.map { query("SELECT COUNT(*) FROM $it") }

    private fun query(sql: String) = onBackground {
        getDB().query(sql, null).use { it.moveToFirst(); it.getString(0) }
    }

    private fun import() = CityguidePreparatorRepository().import().await()

    @Test
    fun importFillsEveryTableDownloadsTheFileAndUpdatesRowsInPlace() {
        ContentServer().use { server ->
            server.storeUrl()
            assertEquals(true, import())
            // Row counts in table order: one Content row, 11 sections, 8 items, 4 attributes, 2
            // controls, 3 options and 3 dates.
            assertEquals(listOf("1", "11", "8", "4", "2", "3", "3"), counts())
            assertEquals("250 Kč", query("SELECT value FROM Attribute WHERE guid = '6004'"))
            assertEquals(server.url, query("SELECT updateContentUrl FROM Content"))
            val file = File(RuntimeEnvironment.getApplication().filesDir, "map.txt")
            assertEquals(File("stubs/content/map.txt").readText(), file.readText())

            // The rowid is kept to show that the second import updates the stored row; deleting
            // and inserting it would give a new rowid.
            val rowid = query("SELECT rowid FROM Item WHERE guid = '1002'")
            server.xml = server.xml.replace("title=\"Sladovna\"", "title=\"Sladovna 2\"")
                .replace("<date ", "<item guid=\"1009\" itemSection=\"5\" title=\"Hrad\"/>\n<date ")
                .replace("path=\"{{server}}/map.txt", "path=\"{{server}}/plan.txt")
            assertEquals(true, import())
            // The server has no plan.txt: its error answer is not saved as the file.
            assertEquals(false, File(RuntimeEnvironment.getApplication().filesDir, "plan.txt").exists())
            assertEquals(listOf("1", "11", "9", "4", "2", "3", "3"), counts())
            assertEquals("Sladovna 2", query("SELECT title FROM Item WHERE guid = '1002'"))
            assertEquals(rowid, query("SELECT rowid FROM Item WHERE guid = '1002'"))
            assertEquals("Hrad", query("SELECT title FROM Item WHERE guid = '1009'"))
            // Saving Content changed the URL's LiveData; no further import may follow.
            idleUntil { true }
            // The pause gives any further import time to reach the server before the requests are
            // counted.
            Thread.sleep(500)
            idleUntil { true }
            // Each import makes two requests: content.xml and map.txt the first time, content.xml
            // and plan.txt the second.
            assertEquals(4, server.requestCount)
        }
    }

    @Test
    fun unreachableUrlLeavesTheTablesAsTheyWere() {
        // Starting and then shutting down a server yields a port on which nothing listens.
        val closedPort = MockWebServer().run { start(); port.also { shutdown() } }
        ContentServer().use { server ->
            server.storeUrl()
            assertEquals(true, import())
        }
        // insert replaces the stored Content row of guid 1, so the next import fetches from the
        // closed port.
        onBackground { getDB().contentDao().insert(Content(1, "http://127.0.0.1:$closedPort/content.xml")) }
        val before = counts()
        assertEquals(false, import())
        assertEquals(before, counts())
        assertEquals("Sladovna", query("SELECT title FROM Item WHERE guid = '1002'"))
    }
}
