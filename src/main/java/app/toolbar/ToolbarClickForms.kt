package app.toolbar

import analytics.AnalyticsScreen
import app.keyboard.ui2.ToolbarHandler
import com.qualeren.sdk.search.internal.vm.OnClickSuggestionCoroutine
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel

/** A tapped search suggestion at [position] of the list: the suggestion's page opens. */
internal fun SearchWidgetViewModel.onClickSuggestionCoroutine(text: String, position: Int) =
    launchCoroutine { OnClickSuggestionCoroutine(this, text, position).invoke() }

/** The page's analytics screen, under the name the return button's click reads it by. */
internal val ToolbarHandler.analytics: AnalyticsScreen? get() = analyticsScreen
