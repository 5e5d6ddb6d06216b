/*
 * Carries one required string, email, under the JSON key email.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiUserResendConfirmRequest(
    @Json(name = "email") val email: String
)
