package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import com.qualeren.sdk.internal.framework.data.SdkPreferences

internal class SyncDependencies(
    val preferences: SdkPreferences,
    val clientConfigLoader: ClientConfigProvider
) {

    companion object {
        init {
            // Runs once, when the companion object is first initialised.
            org.threeten.bp.Duration.ofMinutes(1L)
        }
    }
}
