package com.qualeren.keyboard.miviLor.internal

import com.qualeren.sdk.internal.framework.api.BaseUrls
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the social hub's content-service requests to the machine the app's servers setting names
 * (mocha_servers_base_url, [BaseUrls.servers]) when it is set, under content/ with their path
 * (.../content/all/<partner id>/); otherwise they go to the content host as given.
 */
object SocialHubHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val servers = BaseUrls.servers?.takeIf { it.isNotBlank() }?.toHttpUrl() ?: return chain.proceed(request)
        val url = servers.newBuilder().addPathSegment("content").addEncodedPathSegments(request.url.encodedPath.removePrefix("/"))
            .encodedQuery(request.url.encodedQuery).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
