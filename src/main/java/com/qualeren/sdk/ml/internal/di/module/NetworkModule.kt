/*
 * Builds the model-file HTTP API lazily: the first read of networkService creates a user agent
 * provider, a client configuration, an OkHttp client with timeouts and interceptors, and a
 * Retrofit proxy for ModelFileApi. networkCache wraps that API in a ZipExtractor, and converter
 * supplies a separate Moshi instance.
 */
package com.qualeren.sdk.ml.internal.di.module

import android.content.Context
import com.qualeren.sdk.ml.internal.framework.cache.ZipExtractor
import com.qualeren.sdk.ml.internal.framework.network.ModelFileApi
import com.qualeren.sdk.ml.internal.framework.network.ModelHostInterceptor
import com.qualeren.sdk.ml.internal.framework.network.NetworkClientConfig
import com.qualeren.sdk.ml.internal.framework.network.UserAgentInterceptor
import com.qualeren.sdk.ml.internal.framework.network.UserAgentProvider
import com.qualeren.sdk.ml.internal.framework.preferences.VersionPreferences
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class NetworkModule(
    context: Context,
    interceptors: List<Interceptor>,
    @JvmField val preferences: VersionPreferences
) {
    /**
     * The provider is created only when networkService first runs.
     */
    private val networkInfo: Lazy<UserAgentProvider> = lazy { UserAgentProvider(context) }
    val networkService: Lazy<ModelFileApi> = lazy {
        // The config bundles the provider with the supplied interceptors; its serverBaseUrl is set
        // next and then read back as the Retrofit base URL.
        val config = NetworkClientConfig(networkInfo.value, interceptors)
        config.serverBaseUrl = "https://api.example/"
        val retrofitBuilder = Retrofit.Builder()
        // Retrofit rejects a base URL whose path does not end in a slash, so the trailing slash is
        // required.
        retrofitBuilder.baseUrl(config.serverBaseUrl)
        // HTTP client with 30 second timeouts, the user agent interceptor first, then the supplied ones
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS)
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
        clientBuilder.addInterceptor(UserAgentInterceptor(config))
        // ModelHostInterceptor runs after the user agent interceptor and before the custom
        // interceptors, because OkHttp applies interceptors in the order they are added.
        clientBuilder.addInterceptor(ModelHostInterceptor)
        // The loop reads customInterceptors from the config rather than the constructor list
        // directly.
        for (interceptor in config.customInterceptors) {
            clientBuilder.addInterceptor(interceptor)
        }
        retrofitBuilder.client(clientBuilder.build())
        retrofitBuilder.build().create(ModelFileApi::class.java)
    }
    /**
     * Reading this value first forces networkService, and with it the whole client chain.
     */
    @JvmField val networkCache = lazy { ZipExtractor(networkService.value) }
    /**
     * Moshi is built with no extra adapters and does not depend on the network client.
     */
    @JvmField val converter = lazy { com.squareup.moshi.Moshi.Builder().build() }
}
