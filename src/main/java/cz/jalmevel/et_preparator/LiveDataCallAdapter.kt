package cz.jalmevel.et_preparator

import androidx.lifecycle.LiveData
import com.android.example.github.api.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The request starts when the LiveData first gets an active observer and runs once; its result,
 * success or failure, is posted as an ApiResponse.
 */
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> = object : LiveData<ApiResponse<R>>() {
        private val started = AtomicBoolean(false)

        override fun onActive() {
            super.onActive()
            if (started.compareAndSet(false, true)) {
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        postValue(ApiResponse.create(response))
                    }

                    override fun onFailure(call: Call<R>, t: Throwable) {
                        postValue(ApiResponse.create(t))
                    }
                })
            }
        }
    }
}
