/*
 * Holds an email and password, which Moshi maps to the JSON keys email and password.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiUserLoginRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String
)
