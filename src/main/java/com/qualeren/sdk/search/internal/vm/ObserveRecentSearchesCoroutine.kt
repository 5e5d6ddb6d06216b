/*
 * Reads the stored recent searches once and emits that list to the given collector as a single
 * snapshot.
 */
package com.qualeren.sdk.search.internal.vm

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveRecentSearchesCoroutine(private val searchWidgetViewModel: SearchWidgetViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<String>>) {
        val recentSearches = searchWidgetViewModel.recentSearches.getRecentSearches()
        collector.emit(recentSearches)
    }
}
