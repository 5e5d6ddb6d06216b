/*
 * Maps each transaction response to a WalletTransaction, preserving list order.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletTransactionResponse

internal val TransactionListMapper = { t: List<ApiWalletTransactionResponse> -> t.map { it.toWalletTransaction() } }
