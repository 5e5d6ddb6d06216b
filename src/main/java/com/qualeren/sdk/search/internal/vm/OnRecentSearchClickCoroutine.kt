/*
 * Handles a tap on a recent search: sends an analytics event with the entry's index and stores the
 * entry again. If the client config has a URL template, it then navigates to that template with
 * the entry filled in.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.analytics.AnalyticEvent
import java.net.URLEncoder

internal class OnRecentSearchClickCoroutine(
    private val searchWidgetViewModel: SearchWidgetViewModel,
    private val entry: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Read before the entry is re-added, so the index is where the entry stood when tapped;
        // indexOf gives -1 if it is not stored.
        val index = searchWidgetViewModel.recentSearches.getRecentSearches().indexOf(entry)
        searchWidgetViewModel.dependencies.analyticsRouter.recentSearchEvents.send(AnalyticEvent.RecentSearchEvent.EntryClick(index))
        searchWidgetViewModel.recentSearches.addRecentSearch(entry)

        with(searchWidgetViewModel.dependencies.routers) {
            val template = recentSearchRouter.clientConfigLoader.load().recentSearchUrl
            if (template != null) {
                val encodedKeyword = URLEncoder.encode(entry, "UTF-8")
                val url = template.replace("%suggestion%", encodedKeyword)
                recentSearchRouter.navigation.navigate(url = url, trigger = null, launchType = null)
            }
        }
    }
}
