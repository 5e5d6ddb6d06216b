package ad.pipeline

import ads.AdEvent
import ads.AdTypeTable
import com.iab.omid.library.adsbynimbus.HtmlScriptInserter
import com.iab.omid.library.adsbynimbus.adsession.CreativeType
import com.bumptech.glide.manager.g_2
import model.Ad
import model.Script

@Suppress("DEPRECATION")
class RenderedAd(
    private val delegate: Ad,
    serviceJs: String,
    val scripts: List<Script>,
) : Ad {
    val creativeType: CreativeType
    val markup: String
    val needsVerification: Boolean

    /**
     * delegate is assigned before this block, so type(), network() and isInterstitial() already
     * return the delegate's values here.
     */
    init {
        // "video" gives VIDEO. "static" gives NATIVE_DISPLAY when the network is listed in the
        // table for its placement kind, else HTML_DISPLAY. Any other type gives NATIVE_DISPLAY.
        creativeType = if (type() == "video") {
            CreativeType.VIDEO
        } else if (type() == "static") {
            if ((if (isInterstitial()) AdTypeTable.nativeTypes else AdTypeTable.standardTypes)
                    .containsKey(network())
            ) {
                CreativeType.NATIVE_DISPLAY
            } else {
                CreativeType.HTML_DISPLAY
            }
        } else {
            CreativeType.NATIVE_DISPLAY
        }

        markup = if (creativeType == CreativeType.HTML_DISPLAY) {
            buildString {
                val ad = delegate.markup()

                /**
                 * Injects the OMSDK service script into the server-generated ad markup and inserts the
                 * verification scripts before the closing </body> tag.
                 */

                // Add the JS Service before the Ad container (<Body>)
                val serviceScript = "<script type=\"text/javascript\">$serviceJs</script>"

                g_2.j(ad, "HTML is null or empty")

                // Start and end of every HTML comment in the markup
                val matches = mutableListOf<IntArray>().let {
                    var searchFrom = 0
                    val html = ad

                    // Each pair is the start of "<!--" and the index where "-->" begins. Example:
                    // "a<!--x-->b" gives (1, 6), and the scan resumes at 9. An unclosed comment
                    // runs to the end and stops the scan.
                    while (searchFrom < html.length) {
                        val start = html.indexOf("<!--", searchFrom)

                        searchFrom = if (start >= 0) {
                            val end = html.indexOf("-->", start)
                            if (end >= 0) {
                                it += intArrayOf(start, end)
                                end + 3
                            } else {
                                it += intArrayOf(start, html.length)
                                html.length
                            }
                        } else {
                            html.length
                        }
                    }

                    it.toTypedArray()
                }

                // The size is only a capacity hint. The first HtmlScriptInserter call below that returns true
                // supplies the content of creative.
                val creative = StringBuilder(serviceScript.length + ad.length + 16)

                // If we cannot find any valid body and head tag, put the service script before the creative
                append(
                    if (HtmlScriptInserter.insertAfter(ad, creative, HtmlScriptInserter.HEAD_OPEN, serviceScript, matches) ||
                        HtmlScriptInserter.insertBefore(ad, creative, HtmlScriptInserter.BODY_OPEN, serviceScript, matches) ||
                        HtmlScriptInserter.insertAfter(ad, creative, HtmlScriptInserter.HTML_OPEN, serviceScript, matches) ||
                        HtmlScriptInserter.insertBefore(ad, creative, HtmlScriptInserter.HEAD_CLOSE, serviceScript, matches) ||
                        HtmlScriptInserter.insertAfter(ad, creative, HtmlScriptInserter.DOCTYPE, serviceScript, matches) ||
                        HtmlScriptInserter.insertBefore(ad, creative, HtmlScriptInserter.BODY_CLOSE, serviceScript, matches) ||
                        HtmlScriptInserter.insertBefore(ad, creative, HtmlScriptInserter.HTML_CLOSE, serviceScript, matches)
                    ) {
                        creative.toString()
                    } else {
                        // When no call returns true, the service script goes in front of the
                        // unchanged markup.
                        serviceScript + ad
                    },
                )

                // Index of the closing body tag of the creative
                val endBodyTagIndex = lastIndexOf("</body>").let { if (it < 0) length else it }

                // Insert the verification scripts which must be inside the body
                scripts.forEach {
                    // The index is taken once, so each script lands before the ones inserted
                    // earlier, and the scripts end up in reverse list order.
                    insert(endBodyTagIndex, it.html())
                }
            }
        } else {
            delegate.markup()
        }

        // HTML_DISPLAY always needs verification. Other creatives need it when scripts exist,
        // unless the ad is an interstitial whose network is in nativeTypes.
        needsVerification = creativeType == CreativeType.HTML_DISPLAY ||
            (scripts.isNotEmpty() && !((if (isInterstitial()) AdTypeTable.nativeTypes else AdTypeTable.standardTypes).containsKey(network()) && isInterstitial()))
    }

    /**
     * Only markup is replaced. Every other member forwards to delegate.
     */
    override fun markup() = markup

    override fun placementId() = delegate.placementId()

    override fun width() = delegate.width()

    override fun network() = delegate.network()

    override fun isMraid() = delegate.isMraid()

    override fun companionAds() = delegate.companionAds()

    override fun trackers(
        event: AdEvent,
    ) = delegate.trackers(
        event = event,
    )

    override fun height() = delegate.height()

    override fun isInterstitial() = delegate.isInterstitial()

    override fun type() = delegate.type()
}
