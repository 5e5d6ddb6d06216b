package com.qualeren.keyboard.inputmethod.latin.settings

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.view.View
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import di.providers.BackgroundStyles

// The forms the settings screen calls the analytics, the keyboard's views and its editor by.

/** The "screen shown" event of a settings page. */
internal fun AnalyticsScreen.screenAnalyticsEvent(): AnalyticsEvent = AnalyticsEvent.screenShown(this)

/** A settings tap with the value it set (a switch's new state). */
internal fun AnalyticsEvent.EventFactory.buttonTapped(
    elementName: String,
    screen: AnalyticsScreen,
    value: String,
): AnalyticsEvent = buttonTapped(name = elementName, screen = screen, extra = value)

/** The settings page takes the keys' place (as the panels do). */
internal fun KeyboardViews.attachView(view: View) = replaceKeyboardOverlay(view)

/** The keys come back in place of the settings page. */
internal fun KeyboardViews.detachView() = detachKeyboardOverlay()

/** Removes the view shown above the keys (the browser's reading of the same call). */
internal fun KeyboardViews.reset() = detachViewAboveKeyboard()

/** Removes what the page put over the keys and the toolbar (the new-language tooltip). */
internal fun KeyboardViews.cleanup() = detachViewOverKeyboardAndToolbar()

/** Typing goes back to the field the keyboard was opened for (after an input row had it). */
internal fun KeyboardEditor.commit() = undoMockInputConnection()

internal fun BackgroundStyles.getBackgroundDrawable() = backgroundDrawable()
