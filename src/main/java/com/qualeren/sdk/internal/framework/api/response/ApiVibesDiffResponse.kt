/*
 * Models a diff payload whose JSON names "delete" and "insert" map to nullable String and ApiVibe
 * arrays.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ApiVibesDiffResponse(
  @Json(name = "delete")
  val deletes: Array<String>?,
  @Json(name = "insert")
  val inserts: Array<ApiVibe>?,
)
