/*
 * Adapts a BidResponse to NimbusAd by reading its fields directly. Tracker URLs come from the
 * response's trackers map; verifications stay null until a caller assigns them.
 */
package app.bid

import com.adsbynimbus.NimbusAd
import com.adsbynimbus.openrtb.response.BidResponse
import com.adsbynimbus.render.AdEvent
import com.adsbynimbus.openrtb.response.Verification

class TrackedBid(val rawBid: BidResponse) : NimbusAd {
    val bidId = rawBid.id

    @Transient
    var verifications: Array<Verification>? = null

    /**
     * Null when the key is absent, else that key's value.
     */
    val impressionTrackers = rawBid.takeIf { "impression_trackers" in it.trackers }?.trackers?.get("impression_trackers")
    val clickTrackers = rawBid.takeIf { "click_trackers" in it.trackers }?.trackers?.get("click_trackers")

    interface BidListener {
        fun onBidCreated(bid: TrackedBid)
    }

    override fun type(): String = rawBid.type

    override fun markup(): String = rawBid.markup
    override fun id(): String = bidId
    override fun width(): Int = rawBid.width
    override fun network(): String = rawBid.network

    /**
     * Any mraid value above zero counts as MRAID.
     */
    override fun isMraid(): Boolean = rawBid.mraid > 0

    override fun verifications(): Array<Verification>? = verifications

    override fun trackersFor(event: AdEvent): Collection<String>? {
        return when (event) {
            // toList gives a new list per call; other events, and missing keys, yield null.
            AdEvent.IMPRESSION -> rawBid.trackers["impression_trackers"]?.toList()

            AdEvent.CLICKED -> rawBid.trackers["click_trackers"]?.toList()

            else -> null
        }
    }

    override fun height(): Int = rawBid.height

    /**
     * Same rule as isMraid: only positive values mean interstitial.
     */
    override fun isInterstitial(): Boolean = rawBid.interstitial > 0
}
