/*
 * Maps transaction responses to WalletTransaction values in order, via an inline getter with
 * explicit type.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletTransactionResponse

internal inline val TransactionResponseMapper: (List<ApiWalletTransactionResponse>) -> List<WalletTransaction>
  get() = { transactions -> transactions.map { it.toWalletTransaction() } }
