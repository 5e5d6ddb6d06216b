package com.qualeren.keyboard.inputmethod.latin.settings

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen

// The analytics call forms the settings screen uses.

/** The "screen shown" event of a settings page. */
internal fun AnalyticsScreen.screenAnalyticsEvent(): AnalyticsEvent = AnalyticsEvent.screenShown(this)

/** A settings tap with the value it set (a switch's new state). */
internal fun AnalyticsEvent.EventFactory.buttonTapped(
    elementName: String,
    screen: AnalyticsScreen,
    value: String,
): AnalyticsEvent = buttonTapped(name = elementName, screen = screen, extra = value)
