/*
 * Retrofit interface with two streaming GET calls. Each takes the request URL at call time and
 * returns a JSON list, decoded either as quick links or as client configs.
 */
package com.qualeren.sdk.sync.api

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

internal interface QuickLinkApi {

    @GET
    @Streaming
    fun fetchQuickLinks(
        @Url url: String
    ): Call<List<ApiQuickLink>>

    @GET
    @Streaming
    fun fetchClientConfigs(
        @Url url: String
    ): Call<List<ApiClientConfig>>
}
