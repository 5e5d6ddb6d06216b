// Stand-in for the Nimbus ads SDK (com.adsbynimbus, Android); the registry here does not serve it.
// No ad server is called: every ad request ends in a "no fill" NimbusError through the listeners.
package com.adsbynimbus.request

import com.adsbynimbus.openrtb.request.BidRequest
import com.adsbynimbus.openrtb.request.Impression
import com.adsbynimbus.openrtb.request.Source
import com.adsbynimbus.openrtb.response.BidResponse

/** A request for one ad at the placement [position]. */
class NimbusRequest(val position: String) {
    val request = BidRequest(arrayOf(Impression(Impression.Extension(position))))

    /** Marks the request as measurable with Open Measurement (partner name and version in the source). */
    fun addOmidPartner() {
        request.source = Source(null).apply {
            ext["omidpn"] = "Adsbynimbus"
            ext["omidpv"] = "stand-in"
        }
    }
}

class NimbusResponse(val bid: BidResponse) {
    /** The winning bid as the ad server sent it. */
    val rawBid: BidResponse get() = bid
}
