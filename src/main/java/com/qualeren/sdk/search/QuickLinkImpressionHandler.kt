/*
 * Logs an impression for each quick link it receives, through the quick-link router's analytics,
 * with the fixed first argument "brand" and the link's uid.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel

internal class QuickLinkImpressionHandler(private val viewModel: SearchWidgetViewModel) : (QuickLink) -> Unit {

	override fun invoke(quickLink: QuickLink) {
		viewModel.dependencies.routers.quickLinkRouter.analytics.logImpression("brand", quickLink.uid)
	}
}
