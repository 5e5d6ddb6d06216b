/*
 * Pairs an email with a refresh token, which Moshi maps to the camelCase JSON keys email and
 * refreshToken.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiUserRefreshTokenRequest(
    @Json(name = "email") val email: String,
    @Json(name = "refreshToken") val refreshToken: String
)
