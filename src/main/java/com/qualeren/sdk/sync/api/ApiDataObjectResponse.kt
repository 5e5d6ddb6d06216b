/*
 * Moshi model holding a nullable key, url and Long created value read from JSON.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiDataObjectResponse(
    @Json(name = "key") val key: String?,
    @Json(name = "created") val created: Long?,
    @Json(name = "url") val url: String?
)
