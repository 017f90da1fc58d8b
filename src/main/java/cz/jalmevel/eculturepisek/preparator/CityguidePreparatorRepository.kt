/*
 * Adapts the generic preparator repository to this app. It supplies the Retrofit import call, a
 * LiveData of the update URL read from the content table, a fallback URL, and the storage of a
 * parsed response. saveResponseToDB writes each entity list into its own table, and a response
 * without entities writes nothing.
 */
package cz.jalmevel.eculturepisek.preparator

import androidx.lifecycle.LiveData
import com.android.example.github.api.ApiResponse
import cz.jalmevel.eculturepisek.getDB
import cz.jalmevel.et_preparator.PreparatorRepository
import kotlin.reflect.KFunction

class CityguidePreparatorRepository : PreparatorRepository<CityguidePreparatorResponse>() {

    /**
     * Given as a function reference rather than a call, so a request happens only when it is
     * invoked with a URL.
     */
    override val importLiveDataCall: KFunction<LiveData<ApiResponse<CityguidePreparatorResponse>>> = CityguideClient.instance::import
    override val updateContentUrlLiveData = getDB().contentDao().getUpdateContentUrl()

    override val defaultUrl = "https://content.example/data/demo/test_data_redesign.xml"

    override fun saveResponseToDB(response: CityguidePreparatorResponse) {
        response.entities?.also {
            // run makes the database the receiver, so each DAO getter is called on it directly.
            getDB().run {
                insertOrUpdate(contentDao(), it.content)
                insertOrUpdate(sectionDao(), it.section)
                insertOrUpdate(itemDao(), it.item)
                insertOrUpdate(attributeDao(), it.attribute)
                insertOrUpdate(controlDao(), it.control)
                insertOrUpdate(optionDao(), it.option)
                insertOrUpdate(dateDao(), it.date)
            }
        }
    }
}
