package com.qualeren.keyboard.framework

import app.di2.AppDependencies
import app.keyboard.ui2.ToolbarHandler
import di.providers.BackgroundStyles
import injection.ImeComponent
import injection.ImeComponentImpl
import keyboard.expand.ExpandButtonColors
import keyboard.expand.ExpandedButtonsPresenter

/**
 * The toolbar's menu screen: the overflow grid of the buttons that do not fit the toolbar, over
 * this keyboard's overflow-button state (the one the toolbar shares).
 */
internal fun ImeComponent.toolbarMenuScreen(): ToolbarHandler {
    val component = this as ImeComponentImpl
    val app = AppDependencies.component
    val themes = app.themeManagerProvider.get()
    return ExpandedButtonsPresenter(
        component.expandButtonProvider.get(),
        ExpandButtonColors(themes, BackgroundStyles(themes), app.context),
        app.context,
        component.viewsHandler,
        component.lifecycleOwner,
        component.navigator,
        component.expandedButtonScreenStateProvider.get(),
        app.logger,
        component.keyboardAnalytics,
    )
}
