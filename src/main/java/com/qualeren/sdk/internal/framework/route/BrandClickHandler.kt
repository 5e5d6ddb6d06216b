/*
 * Handles a tap on a brand by recording the click in analytics and posting a click event. It then
 * opens either a personalised search URL or the brand's own link in a browser. The personalised
 * URL is built only when the search URL has the %keywords% placeholder and at least one subscribed
 * quick link matches the brand's keywords.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.Brand
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.analytics.Analytics
import com.qualeren.sdk.internal.toLowerCaseLocale

internal class BrandClickHandler(
    private val navigation: Navigation,
    private val analytics: Analytics
) {
    val brandClicks = SingleEventLiveData<AnalyticEvent.BrandClickEvent>()

    fun onBrandClick(
        brand: Brand,
        position: Int,
        subscribedQuickLinks: Collection<String>?
    ) {
        analytics.onClick("brand", brand.id)
        brandClicks.postValue(AnalyticEvent.BrandClickEvent(brand, position))
        val searchUrl = brand.searchUrl
        val keywords = brand.keywords

        // Worked example: searchUrl "s?q=%keywords%" with subscriptions "Shoes" and "Hats" gives
        // "s?q=Shoes%2BHats" if both match, and "s?q=Shoes" if only "Shoes" matches. Matching uses
        // toLowerCaseLocale, but each subscription is added unchanged. The set keeps insertion
        // order and drops duplicates.
        val personalisedUrl =
            if (!searchUrl.isNullOrEmpty() && searchUrl.contains("%keywords%") &&
                !subscribedQuickLinks.isNullOrEmpty() && !keywords.isNullOrEmpty()
            ) {
                val filteredSubscriptions = mutableSetOf<String>()
                for (subscription in subscribedQuickLinks) {
                    if (keywords.contains(subscription.toLowerCaseLocale())) {
                        filteredSubscriptions += subscription
                    }
                }

                if (filteredSubscriptions.isNotEmpty()) {
                    searchUrl.replace(
                        "%keywords%",
                        filteredSubscriptions.joinToString(separator = "%2B")
                    )
                } else {
                    null
                }
            } else {
                null
            }

        when {
            // A null package name sends both branches straight to the browser. If there is no
            // personalised URL and the brand link has no url, nothing opens.
            personalisedUrl != null -> navigation.navigate(personalisedUrl, packageName = null)
            else -> brand.link.url?.let { navigation.navigate(it, packageName = null) }
        }
    }

    /** Counts an impression of the item (MochaAnalyticsSdk.onImpression). */
    fun recordImpression(type: String?, id: String) = analytics.onImpression(type, id)
}
