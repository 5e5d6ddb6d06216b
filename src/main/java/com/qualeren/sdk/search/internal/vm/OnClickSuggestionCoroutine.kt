/*
 * Handles a suggestion tap: records the suggestion as a recent search and sends a click analytics
 * event with its position. It then navigates to a URL built from the client config's template, and
 * navigates nowhere when there is no template.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.analytics.AnalyticEvent
import java.net.URLEncoder

internal class OnClickSuggestionCoroutine(
    private val searchWidgetViewModel: SearchWidgetViewModel,
    private val suggestion: String,
    private val position: Int
) {
    suspend fun invoke() {
        searchWidgetViewModel.recentSearches.addRecentSearch(suggestion)
        with(searchWidgetViewModel.dependencies.routers) {
            suggestionRouter.events.send(AnalyticEvent.SuggestionClickEvent(suggestion, position))
            val template = suggestionRouter.clientConfigLoader.load().recentSearchUrl
            if (template != null) {
                // Form-encodes the keyword before it replaces every %suggestion% in the template,
                // so "red shoes" becomes "red+shoes".
                val encodedKeyword = URLEncoder.encode(suggestion, "UTF-8")
                val url = template.replace("%suggestion%", encodedKeyword)
                suggestionRouter.navigation.navigate(url = url, trigger = null, launchType = null)
            }
        }
    }
}
