/*
 * A vibe record from the API with nested Creative entries. Its fields are nullable throughout, and
 * a few carry Kotlin defaults.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType

@JsonClass(generateAdapter = true)
class ApiVibe(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "created_at") val createdAt: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "rank") val rank: Int?,
    @Json(name = "creatives") val creatives: List<Creative>?,
    @Json(name = "keywords") val keywords: Array<String>?,
    @Json(name = "featured") val featured: Boolean? = false,
    @Json(name = "categories") val categories: Array<String>?,
    @Json(name = "diffOperation") override val diffOperation: String?
) : DiffableItem {
    /**
     * The 0 defaults for width and height, like featured's false default, apply only when a
     * constructor call omits those arguments. An explicit null stays null.
     */
    @JsonClass(generateAdapter = true)
    class Creative (
        @Json(name="url") val url: String?,
        @Json(name="type") val type: String?,
        @Json(name="width") val width: Int? = 0,
        @Json(name="height") val height: Int? = 0
    )

    companion object {
        @Suppress("DEPRECATION")
        @Deprecated("")
        val creativesListType: ParameterizedType =
            Types.newParameterizedType(List::class.java, ApiVibe.Creative::class.java)
    }
}
