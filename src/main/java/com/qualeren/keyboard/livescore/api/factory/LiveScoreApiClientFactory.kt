/*
 * Builds the live-score Retrofit service: each create() call makes a new OkHttp client with three
 * interceptors, binds it to the fixed base URL and the injected Gson converter, and returns a new
 * service proxy.
 */
package com.qualeren.keyboard.livescore.api.factory

import com.qualeren.keyboard.livescore.api.service.LiveScoreApiService
import app.util.NetworkInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LiveScoreApiClientFactory(
    private val noNetworkInterceptor: NetworkInterceptor,
    private val loggingInterceptor: HttpLoggingInterceptor,
    private val gsonConverterFactory: GsonConverterFactory,
) {

    private fun createUrl(): String {
        // Retrofit rejects a base URL without the trailing slash.
        return "https://livescore-api.example/"
    }

    fun create(): LiveScoreApiService {
        val okHttpClientBuilder = OkHttpClient.Builder()
        // Interceptors run in the order they are added, so this one sees each request first.
        okHttpClientBuilder.addInterceptor(noNetworkInterceptor)
        okHttpClientBuilder.addInterceptor(loggingInterceptor)
        okHttpClientBuilder.addInterceptor(LiveScoreHostInterceptor) // the servers setting

        val builder = Retrofit.Builder()
            .baseUrl(createUrl())
            .addConverterFactory(gsonConverterFactory)
            .callFactory(okHttpClientBuilder.build())

        val retrofit: Retrofit = builder.build()
        return retrofit.create(LiveScoreApiService::class.java)
    }
}
