// Stand-in for the Nimbus ads SDK (com.adsbynimbus, Android); the registry here does not serve it.
// No ad server is called: every ad request ends in a "no fill" NimbusError through the listeners.
package com.adsbynimbus.openrtb.response

/** The winning bid of an auction. */
class BidResponse(
    @JvmField val id: String,
    @JvmField val type: String,
    @JvmField val markup: String,
    @JvmField val network: String,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val mraid: Int,
    @JvmField val interstitial: Int,
    @JvmField val trackers: Map<String, Array<String>>,
)

/** An Open Measurement verification script of a bid (name chosen from its use). */
class Verification
