/*
 * Returns true when no mapped redemption has the exact status "requested", including for an empty
 * list.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletRedemptionResponse

internal object NoRequestedRedemptions :
  (List<ApiWalletRedemptionResponse>) -> Boolean by ({ redemptions ->
      redemptions
        .map { it.toWalletRedemption() }
        .firstOrNull { it.status == "requested" } == null
  })
