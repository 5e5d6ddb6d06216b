/*
 * Builds an AdSessionConfiguration from the fixed creative type and the impression owner that the
 * listener holds at call time, rejecting invalid pairs with IllegalArgumentException.
 */
package ad.pipeline

import com.iab.omid.library.adsbynimbus.adsession.AdSessionConfiguration
import com.iab.omid.library.adsbynimbus.adsession.CreativeType
import com.iab.omid.library.adsbynimbus.adsession.Owner

class AdImpressionFactory(private val creativeType: CreativeType, private val session: AdErrorListener) :
    () -> AdSessionConfiguration {
    override fun invoke(): AdSessionConfiguration {
        // Read again on each invoke, so every configuration reflects the owner the listener holds
        // at that moment.
        val impressionOwner = session.impressionOwner
        requireNotNull(creativeType) { "CreativeType is null" }
        // DEFINED_BY_JAVASCRIPT is rejected here with IllegalArgumentException unless
        // the impression owner is JavaScript.
        require(creativeType != CreativeType.DEFINED_BY_JAVASCRIPT || impressionOwner == Owner.JAVASCRIPT) {
            "ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript"
        }
        return AdSessionConfiguration(creativeType, impressionOwner)
    }
}
