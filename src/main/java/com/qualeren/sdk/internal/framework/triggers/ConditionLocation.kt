/*
 * Trigger condition holding a location made of coordinates, a radius and a name, read from the key
 * "location".
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionLocation(@Json(name = "location") val location: Location?) : Condition {
    @JsonClass(generateAdapter = true)
    data class Location(
        @Json(name = "lat") val lat: Double?,
        @Json(name = "long") val `long`: Double?,
        @Json(name = "radius") val radius: Int?
    ) {
        /**
         * Declared in the body, so it is excluded from equals, hashCode and toString.
         */
        @Json(name = "name")
        var name: String? = null
    }
}
