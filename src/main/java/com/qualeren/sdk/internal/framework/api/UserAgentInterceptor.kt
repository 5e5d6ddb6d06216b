/*
 * An OkHttp interceptor that copies each outgoing request and adds a User-Agent header, a JSON
 * Content-Type header and, when one is available, an Authorization header.
 */
package com.qualeren.sdk.internal.framework.api

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
    val userAgent: String,
    private val authProvider: (() -> String?)?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val builder = originalRequest.newBuilder()
            .addHeader("User-Agent", userAgent)
            .addHeader("Content-Type", "application/json")

        // The provider is called again for each request, so a changed credential applies to the
        // next call; a null provider or a null result sends no Authorization header.
        authProvider?.let { authProvider ->
            authProvider()?.let { authValue ->
                builder.addHeader("Authorization", authValue)
            }
        }

        return chain.proceed(builder.build())
    }
}
