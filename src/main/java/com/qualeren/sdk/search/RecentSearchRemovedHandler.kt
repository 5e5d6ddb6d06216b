/*
 * Turns a recent-search removal into view-model work: each call launches an
 * OnRecentSearchRemovedCoroutine that carries the view model and the removed text.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.search.internal.vm.OnRecentSearchRemovedCoroutine
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel

internal class RecentSearchRemovedHandler (private val viewModel: SearchWidgetViewModel): (String) -> Unit {

    override fun invoke(recentSearch: String) {
        viewModel.launch(OnRecentSearchRemovedCoroutine(viewModel, recentSearch))
    }
}
