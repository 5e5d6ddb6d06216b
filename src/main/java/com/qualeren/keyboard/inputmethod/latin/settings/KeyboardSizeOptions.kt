package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import com.jalbedor.keyboard.R

class KeyboardSizeOptions {

    /** The size tags stored under pref_keyboard_size (Keyboard.heightFactorOf reads them) and their names. */
    private val names = linkedMapOf(
        "xs" to R.string.mocha_settings_keyboard_size_xs,
        "s" to R.string.mocha_settings_keyboard_size_s,
        "m" to R.string.mocha_settings_keyboard_size_m,
        "l" to R.string.mocha_settings_keyboard_size_l,
        "xl" to R.string.mocha_settings_keyboard_size_xl,
    )

    /** The shown name of a stored size tag; null for an unknown tag. */
    fun getSizeName(context: Context, tag: String): String? = names[tag]?.let(context::getString)

    /** The tag to store for a shown name; medium for an unknown name. */
    fun getSizeTag(context: Context, name: String): String =
        names.entries.firstOrNull { context.getString(it.value) == name }?.key ?: "m"

    /**
     * An empty companion still lets members be added as extensions on
     * KeyboardSizeOptions.Companion.
     */
    companion object
}
