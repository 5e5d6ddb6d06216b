package com.qualeren.sdk.internal.framework.api

import kp.Interceptor
import kp.Response
import pp.RealInterceptorChain

class UserAgentInterceptor(
    val userAgent: String,
    private val authProvider: (() -> String?)?,
) : Interceptor {
    override fun intercept(chain: RealInterceptorChain): Response {
        val originalRequest = chain.request()

        // The provider runs on every request, so a changed value applies to the next call; when it
        // is null or returns null, no Authorization value is passed.
        val builder = originalRequest.newBuilder()
            .a("User-Agent", userAgent)
            .a("Content-Type", "application/json")

        authProvider?.let { authProvider ->
            authProvider()?.let { authValue ->
                builder.a("Authorization", authValue)
            }
        }

        return chain.proceed(builder.build())
    }
}
