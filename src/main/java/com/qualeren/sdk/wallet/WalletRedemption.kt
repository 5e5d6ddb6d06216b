/*
 * Public redemption record, kept from shrinking; actioned and completed dates are nullable, status
 * is a plain string.
 */
package com.qualeren.sdk.wallet

import androidx.annotation.Keep
import java.util.Date

@Keep
public data class WalletRedemption(
  val id: String,
  val requestedDate: Date,
  val actionedDate: Date?,
  val completedDate: Date?,
  val amount: MonetaryAmount,
  val status: String
)
