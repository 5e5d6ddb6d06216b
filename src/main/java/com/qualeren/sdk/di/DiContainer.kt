package com.qualeren.sdk.di

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils
import qo.o0_2
import vo.n_2

/**
 * A container for lazily created dependencies.
 */
internal class DiContainer {
    /**
     * Each dependency is created on first access through KeyboardThemeUtils.lazy, not when the
     * container is built.
     */
    val mainDispatcher = KeyboardThemeUtils.lazy { n_2.a }
    val ioDispatcher = KeyboardThemeUtils.lazy { o0_2.b }
    val repository = KeyboardThemeUtils.lazy { o0_2.a }
}
