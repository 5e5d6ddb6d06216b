/*
 * Carries the amount to redeem as a required JSON integer under amount.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiWalletRedemptionRequest(
    @Json(name = "amount") val amount: Int
)
