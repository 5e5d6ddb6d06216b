package ad.pipeline

import com.iab.omid.library.adsbynimbus.adsession.Partner

/** What the ads' Open Measurement sessions are made with: the integration partner and the service script. */
object AdsLoadedListener {
    /** The partner the measurement is reported for (the ads SDK). */
    val partner: Partner? = Partner.createPartner("Adsbynimbus", "stand-in")

    /**
     * The OM SDK service script native sessions run. None ships here (the OM SDK is a stand-in), so
     * native sessions fail their precondition and the ad is shown unmeasured.
     */
    val scriptContent: String? = null
}
