/*
 * Carries one required string, token, serialized under the JSON key token.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiUserValidateTokenRequest(
    @Json(name = "token") val token: String
)
