/*
 * Holds access, ID and refresh token strings, which Moshi maps from the snake_case JSON keys
 * access_token, id_token and refresh_token.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiUserLoginResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "id_token") val idToken: String,
    @Json(name = "refresh_token") val refreshToken: String
)
