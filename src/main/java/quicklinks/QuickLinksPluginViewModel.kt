/*
 * Holds the quick-link state for the plugin view and handles taps on it. quickLinksState carries
 * the display items, and quickLinks carries the matching QuickLink objects. onItemClicked logs a
 * tap event and opens the link's URL through the SDK router.
 */
package quicklinks

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.framework.di.SdkComponent
import di.modules.AppComponents
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import app.quicklinks.QuickLinkItem
import links.LinkResolver

class QuickLinksPluginViewModel(
    dispatcher: CoroutineDispatcher,
    val linkResolver: LinkResolver,
    val analytics: AnalyticsBackend,
) {
    /**
     * Set by the view to the links it shows (those with a title and a thumbnail) of each distinct
     * list from linkResolver.source, so a clicked position indexes them.
     */
    var quickLinks: List<QuickLink> = emptyList()
        set(value) {
            field = value
        }

    val quickLinksState = MutableStateFlow<List<QuickLinkItem>>(emptyList())
    /**
     * The view launches its source collection here, and its release() cancels the children.
     */
    val scope: CoroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    fun onItemClicked(position: Int) {
        // The position must lie within quickLinks, or this throws IndexOutOfBoundsException.
        val item = quickLinks[position]
        val linkName = item.title ?: ""
        val screen = AnalyticsScreen.QUICKLINKS_MSG
        // An empty string stands in for a missing URL in the event only.
        val url = item.link.url ?: ""

        AnalyticsEvent("ui_button_tapped").apply {
            putString("name", linkName)
            putString("screen_name", screen.screenName)
            screen.screenType?.let {
                putString("screen_type", it)
            }
            putString("extra", url)
            // Order is one-based: position 0 logs 1.
            putInt(position + 1, "order")
            analytics.logEvent(this)
        }
        // A link without a URL is still logged but opens nothing.
        item.link.url?.let {
            (AppComponents.framework as SdkComponent)
                .routerProvider
                .get()
                .openUrl(
                    url = it,
                    packageName = item.packageName,
                    fallbackUrl = item.fallbackUrl,
                )
        }
    }
}
