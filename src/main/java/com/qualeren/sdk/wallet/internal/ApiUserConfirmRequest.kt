/*
 * Pairs an email with a verification code, which Moshi maps to the JSON keys of the same names.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiUserConfirmRequest(
    @Json(name = "email") val email: String,
    @Json(name = "verificationCode") val verificationCode: String
)
