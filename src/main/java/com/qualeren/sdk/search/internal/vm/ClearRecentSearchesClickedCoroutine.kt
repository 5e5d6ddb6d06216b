/*
 * Handles the clear-all action on recent searches: sends the AllClearedClick analytics event
 * first, then empties the stored recent search list.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.analytics.AnalyticEvent

internal class ClearRecentSearchesClickedCoroutine(private val searchWidgetViewModel: SearchWidgetViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        searchWidgetViewModel.dependencies.analyticsRouter.recentSearchEvents.send(AnalyticEvent.RecentSearchEvent.AllClearedClick)
        searchWidgetViewModel.recentSearches.clearRecentSearches()
    }
}
