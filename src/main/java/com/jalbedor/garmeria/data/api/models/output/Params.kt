/*
 * Single required string field, serialized under the "translate_to_lang" JSON key.
 */
package com.jalbedor.garmeria.data.api.models.output

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Params(
    @Json(name = "translate_to_lang")
    val translateToLang: String,
)
