/*
 * Holds a redemption record in its wire form, with dates and amount still as strings, and turns it
 * into a WalletRedemption.
 */
package com.qualeren.sdk.wallet.internal

import com.qualeren.sdk.wallet.MonetaryAmount
import com.qualeren.sdk.wallet.WalletRedemption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiWalletRedemptionResponse(
    @Json(name="uid") val uid: String,
    @Json(name="requested") val requested: String,
    @Json(name="actioned") val actioned: String?,
    @Json(name="completed") val completed: String?,
    @Json(name="redemption_amount") val redemptionAmount: String,
    @Json(name="redemption_currency") val redemptionCurrency: String,
    @Json(name="status") val status: String,
    @Json(name="party_ref") val partyRef: String?
) {
  /**
   * Always parses requested, but parses actioned and completed only when present, so a record not
   * yet actioned keeps those dates null. uid and status pass through unchanged.
   */
  fun toWalletRedemption(): WalletRedemption {
    val requestDateParsed = TransactionDateParser.parseDate(requested)
    val actionedDateParsed = actioned?.let {
      TransactionDateParser.parseDate(it)
    }
    val completedDateParsed = completed?.let {
      TransactionDateParser.parseDate(it)
    }

    // The currency is the first argument and the amount string the second.
    val moneyAmount = MonetaryAmount.of(redemptionCurrency, redemptionAmount)

    return WalletRedemption(
        id = uid,
        requestedDate = requestDateParsed,
        actionedDate = actionedDateParsed,
        completedDate = completedDateParsed,
        amount = moneyAmount,
        status = status
    )
  }
}
