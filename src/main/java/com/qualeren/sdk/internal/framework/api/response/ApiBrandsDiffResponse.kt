package com.qualeren.sdk.internal.framework.api.response

import nj.Json
import nj.JsonClass

/**
 * A missing "diff" key leaves diff null rather than an empty array.
 */
@JsonClass(generateAdapter = true)
class ApiBrandsDiffResponse(
    @Json(name = "diff") val diff: Array<ApiBrand>?
)
