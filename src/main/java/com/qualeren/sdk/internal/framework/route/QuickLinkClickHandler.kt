/*
 * Handles a quick link tap by reporting it to analytics under the "brand" type and posting a click
 * event. It then lets an optional controller claim the click. Navigation runs with the link URL,
 * the package name and the fallback URL when no controller is set or it does not return true.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.QuickLinksController
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.analytics.Analytics

internal class QuickLinkClickHandler(
    private val navigation: Navigation,
    val analytics: Analytics,
) {
    val quickLinkClicks = SingleEventLiveData<AnalyticEvent.QuickLinkClickEvent>()

    var quickLinksController: QuickLinksController? = null

    fun handleClick(quickLink: QuickLink, position: Int) {
        val id = quickLink.uid

        analytics.onClick("brand", id)
        quickLinkClicks.postValue(AnalyticEvent.QuickLinkClickEvent(quickLink, position))

        // The comparison with true covers a missing controller, so a null controller counts as not
        // handled.
        val handledByController = quickLinksController?.onQuickLinkClick(quickLink) == true
        if (!handledByController) {
            quickLink.link.url?.let { url ->
                val packageName = quickLink.packageName
                val fallbackUrl = quickLink.fallbackUrl
                navigation.navigate(url, packageName, fallbackUrl)
            }
        }
    }

    /** Counts an impression of the item (MochaAnalyticsSdk.onImpression). */
    fun recordImpression(type: String?, id: String) = analytics.onImpression(type, id)
}
