// Stand-in for the IAB Open Measurement SDK (OM SDK for Android, partner build "adsbynimbus"); the registry here does not serve it.
package com.iab.omid.library.adsbynimbus.adsession.media

import com.iab.omid.library.adsbynimbus.adsession.AdSession

class MediaEvents private constructor(val adSession: AdSession) {
    companion object {
        @JvmStatic
        fun createMediaEvents(adSession: AdSession): MediaEvents = MediaEvents(adSession)
    }
}
