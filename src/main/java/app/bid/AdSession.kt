package app.bid

import com.adsbynimbus.Nimbus
import com.adsbynimbus.NimbusError
import com.adsbynimbus.openrtb.request.BidRequest
import com.adsbynimbus.openrtb.request.Impression
import com.adsbynimbus.openrtb.request.Source
import com.adsbynimbus.openrtb.response.Verification

internal class AdSession(val adId: String) {
    companion object {
        val ORDER_A = byteArrayOf(3, 5, 6, 7)
        val ORDER_B = byteArrayOf(2, 5, 3, 6)
    }
    var sessionLabel: String? = null
    val omidContext = BidRequest(
        arrayOf(Impression(Impression.Extension(adId))),
    ).apply {
        // Read once when the session is built; later changes to Nimbus.sessionId are not picked
        // up.
        ext["session_id"] = Nimbus.sessionId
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

    interface SessionListener : TrackedBid.BidListener, NimbusError.Listener {
        override fun onBidCreated(bid: TrackedBid)

        override fun onError(error: NimbusError)

        fun onFinished()
    }
}
