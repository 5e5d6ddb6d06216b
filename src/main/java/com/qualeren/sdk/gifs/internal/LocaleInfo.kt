package com.qualeren.sdk.gifs.internal

import java.util.Locale

internal class LocaleInfo {
    /**
     * Read once on first access, so later changes to the default locale are not seen.
     */
    val country: String by lazy { Locale.getDefault().country }
    val language: String by lazy { Locale.getDefault().language }

    /** Tenor's country parameter, e.g. "US". */
    val countryCode: String get() = country

    /** Tenor's locale parameter, e.g. "en_US". */
    val localeCode: String get() = "${language}_$country"
}
