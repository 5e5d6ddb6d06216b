package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import com.qualeren.sdk.internal.framework.data.SdkPreferences

internal class SyncDependencies(
    val preferences: SdkPreferences,
    val clientConfigLoader: ClientConfigProvider
) {

    /**
     * The refresher's initial delay: none for the sync launched at start (diffEnabled), else the
     * given minutes (15 after a failed refresh), else the client config's update interval.
     */
    fun calculatePeriodicSyncDuration(diffEnabled: Boolean, interval: Int?): java.time.Duration? {
        if (diffEnabled) return null
        val minutes = interval?.toLong() ?: clientConfigLoader.config.syncConfig.updateIntervalMinutes ?: return null
        return java.time.Duration.ofMinutes(minutes)
    }

    companion object {
        init {
            // Runs once, when the companion object is first initialised.
            org.threeten.bp.Duration.ofMinutes(1L)
        }
    }
}
