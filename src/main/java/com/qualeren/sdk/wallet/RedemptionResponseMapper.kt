/*
 * Maps each redemption response to a WalletRedemption, keeping list order; empty stays empty.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletRedemptionResponse

internal val RedemptionResponseMapper: (List<ApiWalletRedemptionResponse>) -> List<WalletRedemption> =
  { it.map(ApiWalletRedemptionResponse::toWalletRedemption) }
