/*
 * Trigger condition holding a network connection value as a raw string under "network_connection".
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionNetwork(
    @Json(name = "network_connection") val networkConnection: String?
) : Condition
