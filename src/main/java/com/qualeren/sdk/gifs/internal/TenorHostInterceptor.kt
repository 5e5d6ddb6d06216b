package com.qualeren.sdk.gifs.internal

import com.qualeren.sdk.internal.framework.api.BaseUrls
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the Tenor API's requests to the machine the app's servers setting names
 * (mocha_servers_base_url, [BaseUrls.servers]) when it is set, under tenor/ with their path and
 * query (.../tenor/v2/search?q=...); otherwise they go to the Tenor host as given.
 */
internal object TenorHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val servers = BaseUrls.servers?.takeIf { it.isNotBlank() }?.toHttpUrl() ?: return chain.proceed(request)
        val url = servers.newBuilder().addPathSegment("tenor").addEncodedPathSegments(request.url.encodedPath.removePrefix("/"))
            .encodedQuery(request.url.encodedQuery).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
