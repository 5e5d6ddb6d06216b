/*
 * Models an error response body and turns failed calls into Result failures that carry a
 * MochaSdkException. fromError prefers the server's message and adds the first detail message in
 * parentheses. When no body can be parsed, it falls back to "<tag> failed" with the original
 * throwable as the cause.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.MochaSdkException

import retrofit2.HttpException

import com.squareup.moshi.Moshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlin.Result

@JsonClass(generateAdapter = true)
class ApiError(
    @Json(name = "message")
    val message: String?,
    @Json(name = "details")
    val details: Details?,
) {
    @JsonClass(generateAdapter = true)
    class Details(
        @Json(name = "body")
        val body: Array<Body>?,
    ) {
        @JsonClass(generateAdapter = true)
        class Body(
            @Json(name = "message")
            val message: String?,
        )
    }

    object ErrorConverter {
        fun fromError(moshi: Moshi, error: Throwable, tag: String): Result<Nothing> {
            val apiError = error.apiError(moshi)
            return if (apiError != null) {
                val message = apiError.message.orEmpty()
                // Example: message "Bad request" with details.body [{message: "x"}] gives "Bad
                // request (x)"; a null message with no details gives an empty string.
                val details = apiError.details?.body?.firstOrNull()?.message?.let { " ($it)" }.orEmpty()
                Result.failure(MochaSdkException("$message$details"))
            } else {
                Result.failure(MochaSdkException("$tag failed", error))
            }
        }

        /**
         * Only HttpException errors are inspected, and every other Throwable yields null.
         */
        private fun Throwable.apiError(moshi: Moshi): ApiError? = when (this) {
            is HttpException -> {
                // string() reads the whole error body and consumes its stream.
                response()?.errorBody()?.string()
                    ?.let { string ->
                        try {
                            moshi.adapter(ApiError::class.java).fromJson(string)
                        } catch (e: Exception) {
                            // Unparsable JSON makes apiError return null, which sends fromError to
                            // its "<tag> failed" branch.
                            null
                        }
                    }
            }
            else -> null
        }
    }
}
