/*
 * The JSON body of a search call: a client id, a campaign id and the search text, each a required
 * string.
 */
package com.qualeren.sdk.internal.framework.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiSearchRequest(
    @Json(name = "client_id") val clientId: String,
    @Json(name = "campaign_id") val campaignId: String,
    @Json(name = "text") val text: String,
)
