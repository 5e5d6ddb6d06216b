/*
 * Carries email, password, phone number and name; Moshi maps phoneNumber to the snake_case key
 * phone_number and leaves the other keys unchanged.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiUserRegisterRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "name") val name: String
)
