package com.qualeren.sdk.wallet

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

/**
 * Represents a fixed-point decimal amount associated with a currency.
 *
 * @property currency The currency of the asset.
 * @property amount A decimal amount of money. For instance, $17.98 should be represented as
 * `BigDecimal("17.98")`.
 */
@Keep
data class MonetaryAmount constructor(
    val currency: Currency,
    val amount: BigDecimal
) {
    companion object {
        /**
         * Creates a new [MonetaryAmount].
         *
         * @param currency The currency of the amount. It is in ISO 4217 alphabetic code, examples of these codes would
         * be 'USD' or 'IDR'.
         * @param amount The value of the amount.
         */
        fun of(currency: String, amount: String): MonetaryAmount {
            return MonetaryAmount(Currency.getInstance(currency), BigDecimal(amount))
        }
    }
}
