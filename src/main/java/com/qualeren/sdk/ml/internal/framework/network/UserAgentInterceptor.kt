package com.qualeren.sdk.ml.internal.framework.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to the OkHttp client that gets the user agent string for the device we're running on
 * This interceptor is specific to the Android machines that the SDK will run on
 */
internal class UserAgentInterceptor constructor(private val config: NetworkClientConfig) : Interceptor {
    /**
     * Rebuilds the request from its parts with the User-Agent header added, then passes it on.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = request.headers.newBuilder()
        headers.add("User-Agent", config.userAgentProvider.userAgent)
        // Throws rather than building a request without a URL.
        val url = request.url ?: throw IllegalStateException("url == null")
        // newBuilder() keeps the request's tags (OkHttp's Request constructor and tags are internal).
        val builder = request.newBuilder().url(url).method(request.method, request.body).headers(headers.build()).build()
        return chain.proceed(builder)
    }
}
