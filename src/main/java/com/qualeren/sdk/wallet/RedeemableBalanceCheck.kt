package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletBalanceResponse
import java.math.BigDecimal

// True when the balance is not zero and no redemption is still in the "requested" state.
internal class RedeemableBalanceCheck(
  val sdk: MochaWalletSdk
) : (ApiWalletBalanceResponse) -> Boolean by ( { balance ->
    if (MonetaryAmount.of(balance.currency, balance.balance).amount.compareTo(BigDecimal.ZERO) == 0) {
      // compareTo ignores scale, so 0.00 counts as zero too.
      false
    } else {
      // Only reached for a nonzero balance; a failed lookup yields false.
      sdk.getResponseBody(sdk.walletApi.getRedemptions().execute(), "Get Redemption List", NoRequestedRedemptions)
        .getOrNull()
        ?: false
    }
  })
