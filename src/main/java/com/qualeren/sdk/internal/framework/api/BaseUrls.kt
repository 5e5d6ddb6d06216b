package com.qualeren.sdk.internal.framework.api

/**
 * Base URLs of the SDK's servers. When the app's setting names the machine that serves the SDK
 * ([servers], read from the string resource mocha_servers_base_url at start), every URL lies under
 * it: auth/, wallet/, sync/ and events/. Otherwise the given URLs are used.
 */
class BaseUrls(authUrl: String, walletUrl: String) {
    @JvmField val serverBaseUrl: String = under("auth/") ?: authUrl
    @JvmField val walletBaseUrl: String = under("wallet/") ?: walletUrl
    @JvmField val syncBaseUrl: String = under("sync/") ?: "https://sync.mocha.example/"
    @JvmField val eventsBaseUrl: String = under("events/") ?: "https://events.mocha.example/"

    val walletUrl: String get() = walletBaseUrl

    private fun under(path: String): String? = servers?.takeIf { it.isNotBlank() }?.let { it.trimEnd('/') + "/" + path }

    companion object {
        @JvmStatic
        var servers: String? = null
    }
}
