package com.qualeren.sdk.sync.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of a table's diff sequence (next_hash/{from}/{to}): the ref the page brings the table
 * to and where its diff document is. Both fields are nullable.
 */
@JsonClass(generateAdapter = true)
class ApiDataDiffResponse(
    @Json(name = "currentHash") val currentHash: String?,
    @Json(name = "url") val url: String?
)
