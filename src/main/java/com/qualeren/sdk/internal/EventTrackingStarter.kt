package com.qualeren.sdk.internal

import com.qualeren.sdk.events.MochaEventsSdk

/**
 * Cancels legacy work, tracks the initial SDK events and starts event tracking.
 */
internal class EventTrackingStarter(
    private val sdk: MochaEventsSdk
) {
    /**
     * The three steps run in this fixed order each time start is called.
     */
    fun start() {
        sdk.cancelLegacyWork()
        sdk.trackInitialEvents()
        sdk.startEventTracking()
    }
}
