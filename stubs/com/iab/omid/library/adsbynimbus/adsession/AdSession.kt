// Stand-in for the IAB Open Measurement SDK (OM SDK for Android, partner build "adsbynimbus"); the registry here does not serve it.
// A session only records what the project's code registers on it; no measurement is sent.
package com.iab.omid.library.adsbynimbus.adsession

import com.iab.omid.library.adsbynimbus.adsession.media.MediaEvents

class AdSession private constructor(
    val adSessionConfiguration: AdSessionConfiguration,
    val adSessionContext: AdSessionContext,
) {
    /** The event objects made for this session (one of each at most). */
    class StatePublisher {
        var adEvents: AdEvents? = null
        var mediaEvents: MediaEvents? = null
    }

    val statePublisher = StatePublisher()

    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }

    fun finish() {
        isStarted = false
    }

    companion object {
        @JvmStatic
        fun createAdSession(configuration: AdSessionConfiguration, context: AdSessionContext): AdSession =
            AdSession(configuration, context)
    }
}

class AdEvents private constructor(val adSession: AdSession) {
    companion object {
        @JvmStatic
        fun createAdEvents(adSession: AdSession): AdEvents = AdEvents(adSession)
    }
}
