/*
 * Declares the Retrofit interface for the content feed, the Gson-mapped shape of each item, and
 * the configuration the button adapter reads when it builds its OkHttp client and request path.
 * `toContentTypeCodes` turns item types into the comma-joined codes used in that path.
 */
package com.qualeren.keyboard.miviLor.internal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import content.ItemType
import app.keyboard.ui2.MonetizationConfig
import okhttp3.logging.HttpLoggingInterceptor
import app.util.NetworkInterceptor
import retrofit2.Response
import retrofit2.http.GET

interface MiviLorApiClient {

    /**
     * "." resolves to the base URL, so the filter segment and partner id set there decide what is
     * fetched; returning Response lets callers see HTTP error statuses without an exception being
     * thrown.
     */
    @GET(".")
    suspend fun fetchItems(): Response<List<Item>>

    /**
     * Gson fills these fields by reflection, so Kotlin defaults and non-null checks are not
     * applied to fields missing from the JSON.
     */
    @Keep
    data class Item(
        @SerializedName("type")
        val type: String,
        @SerializedName("created")
        val created: String,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("image_url")
        val imageUrl: String? = null,
        @SerializedName("url")
        val url: String,
        @SerializedName("id")
        val youtubeId: String? = null,
        @SerializedName("title")
        val youtubeTitle: String? = null,
        @SerializedName("thumbnails")
        val youtubeThumbnails: List<YoutubeThumbnail>? = null,
    )

    class ApiConfig(
        val noNetworkInterceptor: NetworkInterceptor,
        val loggingInterceptor: HttpLoggingInterceptor,
        val monetizationConfig: MonetizationConfig
    ){
        companion object {
            fun toContentTypeCodes(itemTypes:Set<ItemType>):String{
                return itemTypes.mapNotNull { itemType ->
                    //note that exhaustive when means that we will get a compiler error if ItemType gets new enum-variants
                    when(itemType){
                        ItemType.YOU_TUBE -> "v"
                        ItemType.TWITTER -> "tw"
                        ItemType.TUMBLR -> "t"
                        ItemType.FACEBOOK -> "f"
                        ItemType.IMAGE -> "i"
                        ItemType.REDDIT -> "r"
                        ItemType.KEYBOARDTHEMES -> "k"
                        // These two map to null and `mapNotNull` drops them, so a set holding only
                        // them yields an empty string.
                        ItemType.IN_APP_MESSAGE -> null
                        ItemType.NEWS -> null
                    }
                }.joinToString(",")

            }
        }

    }

    data class YoutubeThumbnail(
        @SerializedName("url")
        val url: String
    )
}
