/*
 * Holds one wallet transaction exactly as the server sends it, with every field as a raw string,
 * and converts it into the SDK's WalletTransaction model.
 */
package com.qualeren.sdk.wallet.internal

import com.qualeren.sdk.wallet.MonetaryAmount
import com.qualeren.sdk.wallet.WalletTransaction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiWalletTransactionResponse(
    @Json(name = "date")
    val date: String,
    @Json(name = "amount")
    val amount: String,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "merchant")
    val merchant: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "thumbnail")
    val thumbnail: String
) {
    /**
     * The date goes through the shared TransactionDateParser, and the amount is built from the
     * currency and amount text together. Any status other than exactly "pending" or "confirmed"
     * (case-sensitive) becomes UNKNOWN rather than failing.
     */
    fun toWalletTransaction(): WalletTransaction = WalletTransaction(
        date = TransactionDateParser.parseDate(date),
        merchant = merchant,
        amount = MonetaryAmount.of(currency, amount),
        status = when (status) {
            "pending" -> WalletTransaction.Status.PENDING
            "confirmed" -> WalletTransaction.Status.CONFIRMED
            else -> WalletTransaction.Status.UNKNOWN
        },
        thumbnail
    )
}
