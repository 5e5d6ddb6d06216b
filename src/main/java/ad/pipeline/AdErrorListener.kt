package ad.pipeline

import ads.AdController
import ads.AdEvent
import com.iab.omid.library.adsbynimbus.adsession.AdSession
import com.iab.omid.library.adsbynimbus.adsession.AdSessionConfiguration
import com.iab.omid.library.adsbynimbus.adsession.CreativeType
import com.iab.omid.library.adsbynimbus.adsession.Owner
import com.iab.omid.library.adsbynimbus.adsession.VerificationScriptResource
import java.net.URL
import sdk.AdError

/**
 * Open Measurement for one ad on its controller: when the ad has loaded, a session is made for its
 * creative with the ad's verification scripts and started; it is dropped when the ad is destroyed.
 */
class AdErrorListener(
    val creativeType: CreativeType,
    private val verificationUrls: List<String>,
    val controller: AdController,
) : AdController.AdListener {
    /** Impressions are reported by the app's own code. */
    val impressionOwner: Owner = Owner.NATIVE

    val configuration: AdSessionConfiguration by lazy(AdImpressionFactory(creativeType, this))

    /** The session once the ad has loaded (an AdSession), else null. */
    var session: Any? = null
        private set

    override fun onEvent(event: AdEvent) {
        when (event) {
            AdEvent.LOADED -> if (session == null) {
                val resources = verificationUrls.map {
                    VerificationScriptResource.createVerificationScriptResourceWithoutParameters(URL(it))
                }
                val created = AdSessionFactory(this, creativeType, resources)()
                session = created
                AdEventsFactory(this)()
                MediaEventsFactory(creativeType, this)()
                created.start()
            }
            AdEvent.DESTROYED -> {
                (session as? AdSession)?.finish()
                session = null
            }
            else -> Unit
        }
    }

    override fun onError(error: AdError) {
        (session as? AdSession)?.finish()
        session = null
    }
}
