package androidx.activity

import app.di3.convertStringToDate

/**
 * The module object MochaSdk.start hands the wallet component; its API factories (ApiValueProvider,
 * ApiServiceProvider_Factory, WalletServiceFactory) keep it without reading anything from it.
 */
class WalletModule {
    companion object {
        /** Parses a date with the pattern, in UTC when utc is set (live-score fixture times); null if it does not parse. */
        @JvmStatic
        fun parseDate(text: String, pattern: String, utc: Boolean): java.util.Date? =
            text.convertStringToDate(pattern, utc)

        /** parseDate's default-argument form (the mask marks the defaulted utc flag): local time. */
        @JvmStatic
        fun parseLocalDate(text: String, pattern: String, @Suppress("UNUSED_PARAMETER") mask: Int): java.util.Date? =
            text.convertStringToDate(pattern)
    }
}
