/*
 * One item from a JSON choices array: its required text and integer index.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Choice(
    @Json(name = "text")
    val text: String,
    @Json(name = "index")
    val index: Int
)
