package com.qualeren.keyboard.framework

import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import app.keyboard.ui2.Navigator
import dependencies.DependenciesContainer
import app.keyboard.ui2.ToolbarHandler
import app.themes2.ThemeAttributes
import app.themes2.ThemeStoreContract
import di.providers.ActiveItemStyles

// The names the ABC bar and the toolbar's back/more action read the navigator, the open page,
// the analytics and the theme's colours by.

internal fun Navigator.getCurrentPage(): ToolbarHandler? = currentPage()

internal val ToolbarHandler.analytics: AnalyticsScreen? get() = analyticsScreen

internal val ActiveItemStyles.theme: ThemeStoreContract get() = repo

internal fun ThemeStoreContract.getColorScheme(): ThemeAttributes = getThemeAttributes()

/** The ABC bar's own background colour. */
internal fun ThemeAttributes.getBackgroundColor(): Int = abcBarBackgroundColor

/** The colour of the ABC bar's buttons. */
internal fun ThemeAttributes.getTextColor(): Int = abcItemsColor

internal val DependenciesContainer.analytics: AnalyticsTracker get() = analyticsTracker()
