/*
 * Starting the widget and submitting text both just record the text as a recent search, inside a
 * launched coroutine.
 */
package com.qualeren.sdk.search.internal.vm

internal fun SearchWidgetViewModel.start(searchText: String) {
    onSubmitPressed(searchText)
}

internal fun SearchWidgetViewModel.onSubmitPressed(searchText: String) {
    launchCoroutine {
        recentSearches.addRecentSearch(searchText)
    }
}
