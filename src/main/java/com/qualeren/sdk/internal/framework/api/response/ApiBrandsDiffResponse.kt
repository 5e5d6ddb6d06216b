/*
 * Wraps the nullable ApiBrand array found under the JSON key diff.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiBrandsDiffResponse(
    @Json(name = "diff") val diff: Array<ApiBrand>?
)
