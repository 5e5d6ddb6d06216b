// Stand-in for the IAB Open Measurement SDK (OM SDK for Android, partner build "adsbynimbus"); the registry here does not serve it.
package com.iab.omid.library.adsbynimbus.adsession

import android.webkit.WebView

enum class CreativeType { DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO }

enum class Owner { NATIVE, JAVASCRIPT, NONE }

enum class AdSessionContextType { HTML, NATIVE, JAVASCRIPT }

class Partner private constructor(val name: String, val version: String) {
    companion object {
        @JvmStatic
        fun createPartner(name: String, version: String): Partner = Partner(name, version)
    }
}

class VerificationScriptResource private constructor(
    val vendorKey: String?,
    val resourceUrl: java.net.URL,
    val verificationParameters: String?,
) {
    companion object {
        @JvmStatic
        fun createVerificationScriptResourceWithoutParameters(resourceUrl: java.net.URL) =
            VerificationScriptResource(null, resourceUrl, null)
    }
}

/** The creative type and the owner of impressions (built directly by the project's code). */
class AdSessionConfiguration(val creativeType: CreativeType, val impressionOwner: Owner?)

/** Where the ad runs: a web view for HTML creatives, the service script and verification resources for native ones. */
class AdSessionContext(
    val partner: Partner?,
    val webView: WebView?,
    val omidJsScriptContent: String?,
    val verificationScriptResources: List<VerificationScriptResource>?,
    val adSessionContextType: AdSessionContextType,
)
