package com.qualeren.keyboard.livescore.api.factory

import com.qualeren.sdk.internal.framework.api.BaseUrls
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the live-score service's requests to the machine the app's servers setting names
 * (mocha_servers_base_url, [BaseUrls.servers]) when it is set, under livescore/: the REST calls with
 * their path (.../livescore/teams/AUTO/fixtures), the scores socket's upgrade request to
 * .../livescore/socket. Otherwise they go to the service's hosts as given.
 */
object LiveScoreHostInterceptor : Interceptor {
    private const val SOCKET_HOST = "scores-feed.example"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = rehost(request.url, if (request.url.host == SOCKET_HOST) "socket" else null) ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(url).build())
    }

    /** A service URL that Glide loads itself (a team's crest image), sent to the same machine. */
    fun rehost(url: String): String = rehost(url.toHttpUrl(), null)?.toString() ?: url

    private fun rehost(url: HttpUrl, path: String?): HttpUrl? {
        val servers = BaseUrls.servers?.takeIf { it.isNotBlank() }?.toHttpUrl() ?: return null
        return servers.newBuilder().addPathSegment("livescore").addEncodedPathSegments(path ?: url.encodedPath.removePrefix("/"))
            .encodedQuery(url.encodedQuery).build()
    }
}
