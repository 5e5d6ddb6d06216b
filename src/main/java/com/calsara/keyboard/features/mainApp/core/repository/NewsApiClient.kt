package com.calsara.keyboard.features.mainApp.core.repository

import androidx.annotation.Keep
import app.keyboard.ui2.MonetizationConfig
import app.util.NetworkInterceptor
import pk.p_2
import retrofit2.http.GET
import retrofit2.http.Query
import ud.b_2

interface NewsApiClient {

    /**
     * The "." path resolves to the Retrofit base URL itself. Retrofit leaves out a null limit, so
     * no limit parameter is sent.
     */
    @GET(".")
    fun getNews(@Query("limit") limit: Int?): p_2<List<Item>>

    class NewsApiClientFactory(
        val noNetworkInterceptor: NetworkInterceptor,
        val loggingInterceptor: xp.b_2,
        val monetizationConfig: MonetizationConfig
    )

    @Keep
    data class Item(
        @b_2("created")
        val created: String,
        @b_2("text")
        val text: String? = null,
        @b_2("image_url")
        val imageUrl: String? = null,
        @b_2("url")
        val url: String
    )

}
