/*
 * Listens for night-mode broadcasts and records the reported state in the uiDarkModeState
 * preference, which search views read when they choose dark or light colours.
 */
package com.qualeren.sdk.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.di.SdkComponent
import di.modules.AppComponents
import logging.AppLogger

internal class NightModeReceiver : BroadcastReceiver() {
    private val preferences: SdkPreferences

    /**
     * The preferences are fetched from the global framework component at construction, so
     * AppComponents.framework must hold an SdkComponent before the system creates this receiver,
     * or the cast throws.
     */
    init {
        preferences = (AppComponents.framework as SdkComponent).dataStore
    }

    override fun onReceive(context: Context, intent: Intent) {
        AppLogger.logger.log("Received night mode state broadcast")
        // The STATE extra is compared with the Configuration UI_MODE_NIGHT constants. A missing
        // extra defaults to 0, which matches neither branch, so it leaves the preference
        // unchanged, as any other value does.
        when (intent.getIntExtra("STATE", 0)) {
            Configuration.UI_MODE_NIGHT_YES -> {
                AppLogger.logger.log("night mode on")
                preferences.uiDarkModeState.set(true)
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                AppLogger.logger.log("night mode off")
                preferences.uiDarkModeState.set(false)
            }
        }
    }
}
