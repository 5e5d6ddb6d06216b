/*
 * Moshi-mapped model holding a nullable list of slides, each with an order and nullable title,
 * description and asset strings.
 */
package com.qualeren.keyboard.framework.kbconfig.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyboardActivationConfig(
    @Json(name = "slides")
    val slides: List<Slide>?,
) {
    @JsonClass(generateAdapter = true)
    data class Slide(
        @Json(name = "order")
        val order: Int = 0,
        @Json(name = "title")
        val title: String?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "asset")
        val asset: String?,
    )
}
