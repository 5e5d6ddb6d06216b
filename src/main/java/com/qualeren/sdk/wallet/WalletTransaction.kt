/*
 * Public transaction record kept from code shrinking, with a nullable thumbnail and a nested
 * status enum.
 */
package com.qualeren.sdk.wallet

import androidx.annotation.Keep
import java.util.Date

@Keep
public data class WalletTransaction(
  val date: Date,
  val merchant: String,
  val amount: MonetaryAmount,
  val status: Status,
  val thumbnail: String?
) {
  @Keep
  public enum class Status {
    PENDING,
    CONFIRMED,
    UNKNOWN
  }
}
