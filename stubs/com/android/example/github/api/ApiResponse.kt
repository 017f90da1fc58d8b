// Stand-in for the ApiResponse wrapper that the project takes from elsewhere: not the real code; a
// Retrofit result as either a success with its body or an error with its message.
package com.android.example.github.api

import retrofit2.Response

sealed class ApiResponse<T> {
    companion object {
        fun <T> create(error: Throwable): ApiResponse<T> = ApiErrorResponse(error.message ?: error.toString())

        /**
         * A successful response with a body is a success; anything else is an error carrying the
         * error body, or the HTTP status message when there is none.
         */
        fun <T> create(response: Response<T>): ApiResponse<T> {
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                ApiSuccessResponse(body)
            } else {
                ApiErrorResponse(response.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: response.message())
            }
        }
    }
}

class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
