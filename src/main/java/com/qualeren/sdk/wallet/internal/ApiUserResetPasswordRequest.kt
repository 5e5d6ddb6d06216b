/*
 * Holds the email, verification code and new password; the JSON keys verificationCode and
 * newPassword are camel case.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiUserResetPasswordRequest(
    @Json(name = "email") val email: String,
    @Json(name = "verificationCode") val verificationCode: String,
    @Json(name = "newPassword") val newPassword: String
)
