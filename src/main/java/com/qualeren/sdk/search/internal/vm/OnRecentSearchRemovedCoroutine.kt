/*
 * Handles deleting one recent search: sends an EntryDelete analytics event carrying the entry's
 * index, then removes the entry from storage.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.analytics.AnalyticEvent

internal class OnRecentSearchRemovedCoroutine(
    private val searchWidgetViewModel: SearchWidgetViewModel,
    private val entry: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The index must be read before removal, because afterwards indexOf would give -1.
        val index = searchWidgetViewModel.recentSearches.getRecentSearches().indexOf(entry)
        searchWidgetViewModel.dependencies.analyticsRouter.recentSearchEvents.send(AnalyticEvent.RecentSearchEvent.EntryDelete(index))
        searchWidgetViewModel.recentSearches.removeRecentSearch(entry)
    }
}
