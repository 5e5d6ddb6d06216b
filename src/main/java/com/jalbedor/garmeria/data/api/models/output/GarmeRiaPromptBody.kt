/*
 * Payload holding a required "prompt" string plus an optional recompose flag and params, both
 * defaulting to null.
 */
package com.jalbedor.garmeria.data.api.models.output

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarmeRiaPromptBody(
    @Json(name = "prompt")
    val text: String,
    @Json(name = "recompose")
    val recompose: Boolean? = null,
    @Json(name = "params")
    val params: Params? = null,
)
