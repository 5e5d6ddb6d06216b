package ad.pipeline

import android.webkit.WebView
import ce.c_2
import ce.d_2
import ce.e_2
import ce.i_2
import ce.j_2
import com.bumptech.glide.manager.g_2
import com.jalbedor.keyboard.R

class AdSessionFactory(
    private val session: AdErrorListener,
    private val creativeType: e_2,
    private val verificationResources: List<i_2>,
) : () -> j_2 {
    override fun invoke(): j_2 {
        val config: c_2 = session.configuration
        // HTML creatives bind to the ad's web view and pass no script or resources. Other
        // creatives need the partner, the script content and the resources instead.
        val context = if (creativeType == e_2.HTML_DISPLAY) {
            val partner = AdsLoadedListener.partner

            // The cast throws when the controller has no view or the web view is missing.
            val webView = session.controller.view?.findViewById<WebView>(R.id.nimbus_web_view) as WebView

            g_2.i(partner, "Partner is null")

            com.google.android.material.datepicker.c_2(
                partner, // partner
                webView, // webView
                null, // OM SDK JS script content
                null, // verificationScriptResources
                d_2.HTML,
            )
        } else {
            val partner = AdsLoadedListener.partner
            val scriptContent = AdsLoadedListener.scriptContent

            g_2.i(partner, "Partner is null")
            g_2.i(scriptContent, "OM SDK JS script content is null")
            g_2.i(verificationResources, "VerificationScriptResources is null")

            com.google.android.material.datepicker.c_2(
                partner, // partner
                null, // webView
                scriptContent, // OM SDK JS script content
                verificationResources, // verificationScriptResources
                d_2.NATIVE,
            )
        }

        // Activation is checked only after the context is built, and before the session is made.
        check(ai.a_2.d.a) { "Method called before OM SDK activation" }

        return j_2(config, context)
    }
}
