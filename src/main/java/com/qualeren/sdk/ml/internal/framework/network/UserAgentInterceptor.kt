package com.qualeren.sdk.ml.internal.framework.network

import kp.b0_2
import kp.s_2
import kp.x_2
import pp.f
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Interceptor to the OkHttp client that gets the user agent string for the device we're running on
 * This interceptor is specific to the Android machines that the SDK will run on
 */
internal class UserAgentInterceptor constructor(private val config: NetworkClientConfig) : s_2 {
    /**
     * Rebuilds the request from its parts with the User-Agent header added, then passes it on.
     */
    override fun a(chain: f): b0_2 {
        val request = chain.e
        val tags: MutableMap<Class<*>, Any> =
            if (request.e.isEmpty()) LinkedHashMap() else request.e.toMutableMap()
        val headers = request.c.f()
        headers.a("User-Agent", config.userAgentProvider.userAgent)
        // Throws rather than building a request without a URL.
        val url = request.a ?: throw IllegalStateException("url == null")
        val immutableTags: Map<Class<*>, Any> =
            if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags))
        val builder = x_2(url, request.b, headers.c(), request.d, immutableTags)
        return chain.c(builder)
    }
}
