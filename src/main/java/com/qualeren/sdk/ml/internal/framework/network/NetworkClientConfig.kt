package com.qualeren.sdk.ml.internal.framework.network

import okhttp3.Interceptor

internal class NetworkClientConfig constructor(
    val userAgentProvider: UserAgentProvider,
    val customInterceptors: List<Interceptor>
) {
    /**
     * Exposed as a plain field to Java callers.
     */
    @JvmField
    var userAgent: String? = null

    /** Retrofit's base URL for the model file API (each call names its full URL). */
    var serverBaseUrl: String = ""
}
