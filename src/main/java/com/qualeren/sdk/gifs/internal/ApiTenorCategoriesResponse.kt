/*
 * Models a categories response as a locale plus a list of tags, each holding four non-null
 * strings; the @Json names map the lowercase JSON keys, such as "searchterm", onto these
 * properties.
 */
package com.qualeren.sdk.gifs.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiTenorCategoriesResponse(
    @Json(name = "locale")
    val locale: String,

    @Json(name = "tags")
    val tags: List<Tag>
) {

    @JsonClass(generateAdapter = true)
    class Tag(
        @Json(name = "searchterm")
        val searchTerm: String,

        @Json(name = "path")
        val path: String,

        @Json(name = "image")
        val image: String,

        @Json(name = "name")
        val name: String
    )
}
