package cz.jalmevel.et_preparator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.example.github.api.ApiErrorResponse
import com.android.example.github.api.ApiResponse
import com.android.example.github.api.ApiSuccessResponse
import timber.log.Timber
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.reflect.KFunction

/**
 * Imports the content document of type R into the database.
 */
abstract class PreparatorRepository<R> {

    companion object {
        /**
         * One thread for every repository, so the saves of two imports never interleave.
         */
        private val saveExecutor: Executor = Executors.newSingleThreadExecutor()
    }

    /**
     * Takes the URL and returns the request's LiveData.
     */
    abstract val importLiveDataCall: KFunction<LiveData<ApiResponse<R>>>
    abstract val updateContentUrlLiveData: LiveData<String?>
    abstract val defaultUrl: String

    /**
     * Runs on the save thread, never on the main thread.
     */
    abstract fun saveResponseToDB(response: R)

    /**
     * Starts one import: fetches from the stored update URL, else from defaultUrl, and saves the
     * response. The result gets true once the response is saved, false when the request failed,
     * which leaves the tables untouched. Call it on the main thread.
     */
    fun import(): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        // Only the URL stored now counts: the import itself rewrites Content, and that change must
        // not start another import.
        updateContentUrlLiveData.observeOnce { storedUrl ->
            val url = storedUrl ?: defaultUrl
            importLiveDataCall.call(url).observeOnce { response ->
                when (response) {
                    is ApiSuccessResponse -> saveExecutor.execute {
                        saveResponseToDB(response.body)
                        result.postValue(true)
                    }
                    is ApiErrorResponse -> {
                        Timber.e("Import from %s failed: %s", url, response.errorMessage)
                        result.postValue(false)
                    }
                }
            }
        }
        return result
    }

    /**
     * Inserts each row whose guid is new and updates the stored row otherwise.
     */
    fun <T> insertOrUpdate(dao: BaseDao<T>, list: List<T>?) {
        list?.forEach {
            if (dao.insertIgnore(it) == -1L) {
                dao.updateIgnore(it)
            }
        }
    }

    private fun <T> LiveData<T>.observeOnce(action: (T) -> Unit) {
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                removeObserver(this)
                action(value)
            }
        })
    }
}
