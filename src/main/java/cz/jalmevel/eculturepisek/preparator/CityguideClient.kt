/*
 * Retrofit interface that fetches the preparator response from a full URL given on each call,
 * wrapped as LiveData of ApiResponse. Its shared instance is built lazily, once.
 */
package cz.jalmevel.eculturepisek.preparator

import androidx.lifecycle.LiveData
import com.android.example.github.api.ApiResponse
import cz.jalmevel.et_preparator.DefaultClientConfig
import retrofit2.http.GET
import retrofit2.http.Url

internal interface CityguideClient {
    companion object {
        val instance by lazy { DefaultClientConfig().retrofit.create(CityguideClient::class.java) }
    }

    @GET
    fun import(@Url url: String): LiveData<ApiResponse<CityguidePreparatorResponse>>
}
