/*
 * Retrofit interface that fetches news items as an RxJava Single, together with the Gson-mapped
 * item shape and a holder for the interceptors and config used when building the client.
 */
package com.calsara.keyboard.features.mainApp.core.repository

import androidx.annotation.Keep
import app.keyboard.ui2.MonetizationConfig
import app.util.NetworkInterceptor
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import com.google.gson.annotations.SerializedName

interface NewsApiClient {

    /**
     * Requests the base URL itself; a null limit makes Retrofit leave the limit query parameter
     * out.
     */
    @GET(".")
    fun getNews(@Query("limit") limit: Int?): Single<List<Item>>

    class ClientDependencies(
        @JvmField val firstInterceptor: NetworkInterceptor,
        @JvmField val secondInterceptor: okhttp3.logging.HttpLoggingInterceptor,
        @JvmField val settings: MonetizationConfig
    )

    @Keep
    data class Item(
        @SerializedName("created")
        val created: String,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("image_url")
        val imageUrl: String? = null,
        @SerializedName("url")
        val url: String
    )

}
