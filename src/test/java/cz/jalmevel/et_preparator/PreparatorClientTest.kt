/*
 * Robolectric tests for the preparator client. PreparatorClientFactory.create has to give a
 * Retrofit service that fetches a document from a local ContentServer and parses it into
 * CityguidePreparatorResponse. FloatConverter has to turn strings into floats and back.
 */
package cz.jalmevel.et_preparator

import androidx.lifecycle.LiveData
import com.android.example.github.api.ApiResponse
import com.android.example.github.api.ApiSuccessResponse
import cz.jalmevel.eculturepisek.ContentServer
import cz.jalmevel.eculturepisek.await
import cz.jalmevel.eculturepisek.preparator.CityguidePreparatorResponse
import cz.jalmevel.et_preparator.type_converters.FloatConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.GET
import retrofit2.http.Url

@RunWith(RobolectricTestRunner::class)
class PreparatorClientTest {
    interface DocumentService {
        @GET
        fun get(@Url url: String): LiveData<ApiResponse<CityguidePreparatorResponse>>
    }

    @Test
    fun createBuildsAServiceThatReadsTheDocument() {
        ContentServer().use { server ->
            val response = PreparatorClientFactory.create<DocumentService>().get(server.url).await() as ApiSuccessResponse
            assertEquals("Kultura", response.body.entities!!.section!!.first().title)
        }
    }

    @Test
    fun floatConverterReadsNumbersAndNullsTheRest() {
        val converter = FloatConverter()
        // Only a parsable number reads as a float; an empty string, text that is not a number, and
        // null all give null.
        assertEquals(listOf(1.5f, null, null, null), listOf("1.5", "", "x", null).map { converter.read(it) })
        assertEquals(listOf("1.5", null), listOf(1.5f, null).map { converter.write(it) })
    }
}
