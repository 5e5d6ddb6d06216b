package com.qualeren.sdk.internal.framework.api.response

import nj.Json
import nj.JsonClass

/**
 * Either array is null when its key is absent or null.
 */
@JsonClass(generateAdapter = true)
class ApiAdvertsDiffResponse(
    @Json(name = "delete") val deletes: Array<String>?,
    @Json(name = "insert") val inserts: Array<ApiAdvert>?,
)
