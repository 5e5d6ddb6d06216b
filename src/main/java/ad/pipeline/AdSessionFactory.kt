/*
 * Creates an OM SDK AdSession from the listener's configuration and a context chosen by creative
 * type. HTML_DISPLAY ads bind the ad's web view with an HTML context, and every other type gets a
 * native context built from the shared partner, the OM SDK script content and the verification
 * resources passed in. The SDK activation check runs last, so a missing partner or script fails
 * with IllegalArgumentException even when the SDK is not active.
 */
package ad.pipeline

import android.webkit.WebView
import com.iab.omid.library.adsbynimbus.Omid
import com.iab.omid.library.adsbynimbus.adsession.AdSession
import com.iab.omid.library.adsbynimbus.adsession.AdSessionConfiguration
import com.iab.omid.library.adsbynimbus.adsession.AdSessionContext
import com.iab.omid.library.adsbynimbus.adsession.AdSessionContextType
import com.iab.omid.library.adsbynimbus.adsession.CreativeType
import com.iab.omid.library.adsbynimbus.adsession.VerificationScriptResource
import com.jalbedor.keyboard.R

class AdSessionFactory(
    private val session: AdErrorListener,
    private val creativeType: CreativeType,
    private val verificationResources: List<VerificationScriptResource>,
) : () -> AdSession {
    override fun invoke(): AdSession {
        val config: AdSessionConfiguration = session.configuration
        val context = if (creativeType == CreativeType.HTML_DISPLAY) {
            val partner = AdsLoadedListener.partner

            // The cast throws if the controller has no view or no web view with this id, and this
            // happens before the partner null check.
            val webView = session.controller.view?.findViewById<WebView>(R.id.nimbus_web_view) as WebView

            requireNotNull(partner) { "Partner is null" }

            AdSessionContext(
                partner, // partner
                webView, // webView
                null, // OM SDK JS script content
                null, // verificationScriptResources
                AdSessionContextType.HTML,
            )
        } else {
            val partner = AdsLoadedListener.partner
            val scriptContent = AdsLoadedListener.scriptContent

            requireNotNull(partner) { "Partner is null" }
            requireNotNull(scriptContent) { "OM SDK JS script content is null" }
            requireNotNull(verificationResources) { "VerificationScriptResources is null" }

            AdSessionContext(
                partner, // partner
                null, // webView
                scriptContent, // OM SDK JS script content
                verificationResources, // verificationScriptResources
                AdSessionContextType.NATIVE,
            )
        }

        check(Omid.isActive()) { "Method called before OM SDK activation" }

        return AdSession.createAdSession(config, context)
    }
}
