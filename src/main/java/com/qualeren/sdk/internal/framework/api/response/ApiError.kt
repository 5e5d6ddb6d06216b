package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.MochaSdkException

import lq.k_2

import nj.f0_2
import nj.q_2
import nj.v_2

import nl.l_2

@v_2(generateAdapter = true)
class ApiError(
    @q_2(name = "message")
    val message: String?,
    @q_2(name = "details")
    val details: Details?,
) {
    @v_2(generateAdapter = true)
    class Details(
        @q_2(name = "body")
        val body: Array<Body>?,
    ) {
        @v_2(generateAdapter = true)
        class Body(
            @q_2(name = "message")
            val message: String?,
        )
    }

    object ErrorConverter {
        /**
         * When the body parses, the message is the server's message plus the first detail in
         * parentheses. For example, "Bad" and "x" give "Bad (x)". Otherwise it is "<tag> failed",
         * with the cause kept.
         */
        fun fromError(moshi: f0_2, error: Throwable, tag: String): l_2.a_2 {
            val apiError = error.apiError(moshi)
            return if (apiError != null) {
                val message = apiError.message.orEmpty()
                // Only the first body entry is used. A missing entry or message adds no suffix.
                val details = apiError.details?.body?.firstOrNull()?.message?.let { " ($it)" }.orEmpty()
                a3.c_2.h(MochaSdkException("$message$details"))
            } else {
                a3.c_2.h(MochaSdkException("$tag failed", error))
            }
        }

        /**
         * Only k_2 errors are inspected, and every other Throwable yields null.
         */
        private fun Throwable.apiError(moshi: f0_2): ApiError? = when (this) {
            is k_2 -> {
                c?.c?.f()
                    ?.let { string ->
                        try {
                            moshi.a(ApiError::class.java).a(string)
                        } catch (e: Exception) {
                            null
                        }
                    }
            }
            else -> null
        }
    }
}
