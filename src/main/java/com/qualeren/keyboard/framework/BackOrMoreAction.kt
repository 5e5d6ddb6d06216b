/*
 * Handles a tap on the toolbar's back-or-more button by picking one of three paths from the view's
 * state. A collapsed toolbar opens the menu. An active hidden button gets the first chance at the
 * tap. In every other case the toolbar state resets.
 */
package com.qualeren.keyboard.framework

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import app.keyboard.ui2.Toolbar2

internal class BackOrMoreAction(
    private val view: ToolbarView,
    private val ime: MochaIME,
) : () -> Unit {
    override fun invoke() {
        // When collapsed, it records a "more" tap and opens the toolbar menu screen.
        if (!view.expandButton.isExpanded) {
            AnalyticsEvent.EventFactory.buttonTapped("more", AnalyticsScreen.TOOLBAR)
                .also { ime.dependenciesContainer.analytics.track(it) }
            val navigator = ime.navigator
            val screen = ime.imeComponent.toolbarMenuScreen()
            navigator.navigateTo(screen)
            return
        }
        if (view.hasActiveHiddenButton) {
            // The active hidden button handles the tap when it has its own action.
            val activeButton = ime.toolbarButtons.firstOrNull { it.isActive }
            val action = activeButton?.backAction
            val handled = if (action != null) {
                action.invoke()
                true
            } else {
                false
            }
            // With no active button or no backAction, it records a "back" tap and opens the
            // toolbar menu screen instead.
            if (!handled) {
                AnalyticsEvent.EventFactory.buttonTapped("back", AnalyticsScreen.TOOLBAR)
                    .also { ime.dependenciesContainer.analytics.track(it) }
                val navigator = ime.navigator
                val screen = ime.imeComponent.toolbarMenuScreen()
                navigator.navigateTo(screen)
            }
            return
        }
        // When expanded with no active hidden button, it sets CutItem, resets navigation, then
        // sets UndoItem, in that order.
        ime.toolbar.updateState(Toolbar2.ToolbarItem.CutItem)
        ime.navigator.reset()
        ime.toolbar.updateState(Toolbar2.ToolbarItem.UndoItem)
    }
}
