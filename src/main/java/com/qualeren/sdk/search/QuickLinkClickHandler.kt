/*
 * Adapts a (QuickLink, position) callback to the view model's quick-link router, passing both
 * arguments through unchanged.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel

internal class QuickLinkClickHandler(
	private val viewModel: SearchWidgetViewModel
) : (QuickLink, Int) -> Unit {

	override fun invoke(quickLink: QuickLink, position: Int) {
		with(viewModel.dependencies.routers) {
			quickLinkRouter.handleClick(quickLink, position)
		}
	}
}
