/*
 * Turns a recent-search click into view-model work: each call launches an
 * OnRecentSearchClickCoroutine that carries the view model and the clicked text.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.search.internal.vm.OnRecentSearchClickCoroutine
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel

internal class RecentSearchClickHandler (private val viewModel: SearchWidgetViewModel): (String) -> Unit {

    override fun invoke(recentSearch: String) {
        viewModel.launch(OnRecentSearchClickCoroutine(viewModel, recentSearch))
    }
}
