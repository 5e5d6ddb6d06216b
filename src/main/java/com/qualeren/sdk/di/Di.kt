package com.qualeren.sdk.di

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils

/**
 * Holds the lazily created [DiContainer].
 */
internal object Di {
    /**
     * The container is only built the first time sdk is read.
     */
    @JvmField val sdk = KeyboardThemeUtils.lazy { DiContainer() }
}
