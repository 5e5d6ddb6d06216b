/*
 * Works out the user's locale as a language_COUNTRY string, preferring the SIM's country over the
 * system locale's. A receiver registered at construction keeps it current: on each system locale
 * change it recomputes the locale, saves it into preferences.userLocale and emits it on
 * localeFlow. initialLocale is read from preferences once, when the object is built, so it holds
 * the last saved value rather than a fresh detection.
 */
package com.qualeren.sdk.internal.framework.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import com.qualeren.sdk.internal.defaultLocale
import logging.AppLogger
import stream.ValueStream
import java.util.Locale

class LocaleDetector(private val context: Context, val preferences: SdkPreferences) {
    private val localeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val locale = detectLocale()
            AppLogger.instance.log("User locale changed to $locale")
            preferences.userLocale.setValue(locale)
            localeFlow.emit(locale)
        }
    }

    val localeFlow = ValueStream<String>()

    // Locale persisted at construction time.
    val initialLocale = preferences.userLocale.getValue()

    init {
        context.registerReceiver(localeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
    }

    fun detectLocale(): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A null or empty SIM country counts as absent. With language "en" and SIM country "gb",
        // the result is "en_GB".
        val simCountryIso = telephonyManager.simCountryIso.takeUnless { it.isNullOrEmpty() }
        val systemLocale = defaultLocale()

        return if (simCountryIso != null) {
            systemLocale.language + "_" + simCountryIso.uppercase(Locale.US)
        } else {
            // SIM country may not be available. Fall back to locale data.
            systemLocale.language + "_" + systemLocale.country
        }
    }

    /** BrandSearcher2's name: the detected locale ("en_GB"), whose language it checks. */
    fun detectLanguage(): String = detectLocale()

    /**
     * Undoes the receiver registration made in init when this object is finalized.
     */
    protected fun finalize() {
        context.unregisterReceiver(localeReceiver)
    }
}
