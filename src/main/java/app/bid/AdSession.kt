package app.bid

import core.AdConfig
import core.AdError
import request.BidRequest
import request.Impression
import request.Source
import tracking.Verification

internal class AdSession(val adId: String) {
    companion object {
        val ORDER_A = byteArrayOf(3, 5, 6, 7)
        val ORDER_B = byteArrayOf(2, 5, 3, 6)
    }
    var sessionLabel: String? = null
    val omidContext = BidRequest(
        arrayOf(Impression(Impression.Extension(adId))),
        2028
    ).apply {
        // Read once when the session is built; later changes to AdConfig.sessionId are not picked
        // up.
        ext["session_id"] = AdConfig.sessionId
    }
    val verifications = arrayOf<Verification>()
    /**
     * Insertion order is kept and adding the same listener twice has no effect.
     */
    val listeners = LinkedHashSet<SessionListener>()
    var customReferenceData = ""
    val pendingEvents = LinkedHashSet<Any>()

    // Attaches the OMID partner name and version to the request source.
    fun addOmidPartner() {
        // Each call replaces the whole source, so repeated calls leave one source.
        omidContext.source = Source(null).apply {
            ext["omidpn"] = "Adsbynimbus"
            ext["omidpv"] = "2.13.3"
        }
    }

    interface SessionListener : TrackedBid.BidListener, AdError.Listener {
        override fun onBidCreated(bid: TrackedBid)

        override fun onError(error: AdError)

        fun onFinished()
    }
}
