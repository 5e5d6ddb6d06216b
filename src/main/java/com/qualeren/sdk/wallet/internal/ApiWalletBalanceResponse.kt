/*
 * Holds a balance and its currency, both required strings; the balance stays text rather than a
 * number.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiWalletBalanceResponse(
    @Json(name = "balance") val balance: String,
    @Json(name = "currency") val currency: String
)
