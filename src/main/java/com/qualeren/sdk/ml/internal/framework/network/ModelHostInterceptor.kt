package com.qualeren.sdk.ml.internal.framework.network

import com.qualeren.sdk.internal.framework.api.BaseUrls
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the model file requests to the machine the app's servers setting names
 * (mocha_servers_base_url, [BaseUrls.servers]) when it is set, keeping their path
 * (.../models/en/nwp/versions-1.txt); otherwise they go to the model host as given.
 */
internal object ModelHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val servers = BaseUrls.servers?.takeIf { it.isNotBlank() }?.toHttpUrl() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(servers.scheme).host(servers.host).port(servers.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
