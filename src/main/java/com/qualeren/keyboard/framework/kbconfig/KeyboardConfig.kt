/*
 * Holds the keyboard size and key-border flags that Moshi parses from JSON; every property is
 * nullable and has a default, which fills in any missing key.
 */
package com.qualeren.keyboard.framework.kbconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyboardConfig (
    @Json(name = "keyboardSize") val keyboardSize: String? = "s",
    @Json(name = "keyBordersFeatureEnabled") val keyBordersFeatureEnabled: Boolean? = false,
    @Json(name = "startWithKeyBordersEnabled") val startWithKeyBordersEnabled: Boolean? = false
)
