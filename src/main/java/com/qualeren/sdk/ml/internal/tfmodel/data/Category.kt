/*
 * Holds one category's name and an optional pair of lower and upper bounds, both read from and
 * written to JSON by the generated adapters below.
 */
package com.qualeren.sdk.ml.internal.tfmodel.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
  @Json(name = "name") val name: String,
  @Json(name = "precision_threshold") val precisionThreshold: PrecisionThreshold? = null
) {
  /**
   * Returns only the name, so string templates and logs show the bare label.
   */
  override fun toString(): String = name

  @JsonClass(generateAdapter = true)
  data class PrecisionThreshold(
    @Json(name = "lower") val lower: Float,
    @Json(name = "upper") val upper: Float
  )
}
