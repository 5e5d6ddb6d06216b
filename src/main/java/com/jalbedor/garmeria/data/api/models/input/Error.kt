/*
 * Top-level JSON error body, wrapping the required nested ErrorInfo under the key error.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "error")
    val error: ErrorInfo
)
