/*
 * Top-level reply body: a single required "result" object mapped to Result.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarmeRiaPromptResponse(
    @Json(name = "result")
    val result: Result,
)
