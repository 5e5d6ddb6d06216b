package app.keyboard.setup

import android.content.Context
import app.storage.CloseUtils
import util.CursorUtil
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardLayoutSet
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardSwitcher

/**
 * Applies the bundled keyboard config on first run: stores the keyboard size and the key-border
 * defaults, then reloads the settings. Does nothing once the initial size has been set.
 */
internal suspend fun applyBundledKeyboardConfig(service: MochaIME) {
    val prefs = CloseUtils.preferences(service)
    // The flag is saved in the same edit as the size. Until that edit runs, every call re-applies
    // the bundled config.
    if (prefs.getBoolean("pref_initial_keyboard_size_set", false)) return

    val keyboardConfig = service.keyboardConfigRepository.loadKeyboardConfig()

    prefs.edit()
        .putString("pref_keyboard_size", keyboardConfig.keyboardSize)
        .putBoolean("pref_initial_keyboard_size_set", true)
        .apply()

    // A null feature flag counts as disabled, and so does a null startWithKeyBordersEnabled below.
    CursorUtil.keyBordersEnabled = keyboardConfig.keyBordersFeatureEnabled == true

    service.getSharedPreferences("jalbedor_themes", Context.MODE_PRIVATE)
        .edit()
        .putBoolean("selected-theme-bordered", keyboardConfig.startWithKeyBordersEnabled == true)
        .apply()

    // Runs after both preference edits, so the reload sees the new size and border values.
    service.loadSettings()
    // Cached layouts are dropped only while a keyboard is loaded.
    val switcher = KeyboardSwitcher.getInstance()
    if (switcher.keyboard != null) {
        KeyboardLayoutSet.UTILITY_KEYBOARD_CACHE.clear()
        KeyboardLayoutSet.TEXT_AND_NUMBER_KEYBOARD_CACHE.resetFont()
    }
}

/** MochaIME's repository getter, read as a property here. */
private val MochaIME.keyboardConfigRepository get() = getKeyboardConfigRepository()
