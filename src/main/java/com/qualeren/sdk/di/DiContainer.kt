package com.qualeren.sdk.di

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils
import kotlinx.coroutines.Dispatchers

/**
 * A container for lazily created dependencies.
 */
internal class DiContainer {
    /**
     * Each dependency is created on first access through KeyboardThemeUtils.lazy, not when the
     * container is built.
     */
    @JvmField val mainDispatcher = KeyboardThemeUtils.lazy { Dispatchers.Main }

    /** The getter form of [mainDispatcher] (app/bootstrap/VibeProvider reads it so). */
    fun getMainDispatcher() = mainDispatcher
    val ioDispatcher = KeyboardThemeUtils.lazy { Dispatchers.IO }
    val repository = KeyboardThemeUtils.lazy { Dispatchers.Default }
}
