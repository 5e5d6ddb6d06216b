package com.qualeren.sdk.ml.internal.di.module

import android.content.Context
import com.qualeren.sdk.ml.internal.framework.cache.ZipExtractor
import com.qualeren.sdk.ml.internal.framework.network.ModelFileApi
import com.qualeren.sdk.ml.internal.framework.network.NetworkClientConfig
import com.qualeren.sdk.ml.internal.framework.network.UserAgentInterceptor
import com.qualeren.sdk.ml.internal.framework.network.UserAgentProvider
import com.qualeren.sdk.ml.internal.framework.preferences.VersionPreferences
import java.util.concurrent.TimeUnit
import kp.s_2
import kp.v_2
import lq.f0_2

internal class NetworkModule(
    context: Context,
    interceptors: List<s_2>,
    val preferences: VersionPreferences
) {
    /**
     * This is built only when networkService is first read, so creating the module leaves the
     * context untouched.
     */
    private val networkInfo: Lazy<UserAgentProvider> = lazy { UserAgentProvider(context) }
    val networkService: Lazy<ModelFileApi> = lazy {
        val config = NetworkClientConfig(networkInfo.value, interceptors)
        // This must be assigned before the base URL is read on the next lines.
        config.serverBaseUrl = "https://api.example/"
        val retrofitBuilder = f0_2.b_2()
        retrofitBuilder.c(config.serverBaseUrl)
        // HTTP client with 30 second timeouts, the user agent interceptor first, then the supplied ones
        val clientBuilder = v_2.a_2()
        clientBuilder.b(30L, TimeUnit.SECONDS)
        clientBuilder.d(30L, TimeUnit.SECONDS)
        clientBuilder.a(UserAgentInterceptor(config))
        for (interceptor in config.interceptors) {
            clientBuilder.a(interceptor)
        }
        retrofitBuilder.b = v_2(clientBuilder)
        retrofitBuilder.d().b(ModelFileApi::class.java)
    }
    /**
     * The first read of this value also builds networkService and its whole client.
     */
    val networkCache = lazy { ZipExtractor(networkService.value) }
    val converter = lazy { nj.f0_2(nj.f0_2.a_2()) }
}
