package com.qualeren.sdk.wallet

/** A cash-back or sales transaction of the wallet. */
public typealias Transaction = WalletTransaction

/** A redemption (withdrawal) of cash back. */
public typealias RedemptionTransaction = WalletRedemption
