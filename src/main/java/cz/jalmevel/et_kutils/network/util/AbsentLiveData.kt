package cz.jalmevel.et_kutils.network.util

import androidx.lifecycle.LiveData

/**
 * A LiveData that holds null. postValue is used so it can be created off the main thread; the null
 * reaches observers once the main thread runs.
 */
class AbsentLiveData<T> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
