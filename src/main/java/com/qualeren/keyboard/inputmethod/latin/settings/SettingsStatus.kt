package com.qualeren.keyboard.inputmethod.latin.settings

/**
 * What the settings model's status holds while a sub-page (languages, preferences, correction) is
 * open: [Valid], the action that goes back to the main list. No sub-page open: null.
 */
sealed interface SettingsStatus {
    fun interface Valid : SettingsStatus, () -> Unit
}
