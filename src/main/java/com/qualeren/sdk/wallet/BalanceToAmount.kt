/*
 * Turns a wallet balance response into a MonetaryAmount of its currency.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletBalanceResponse

internal val BalanceToAmount = { response: ApiWalletBalanceResponse ->
  MonetaryAmount.of(response.currency, response.balance)
}
