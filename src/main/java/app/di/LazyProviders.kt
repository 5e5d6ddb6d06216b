package app.di

import app.keyboard.di.KeyboardModule
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils
import injection.getInjected

class LazyProviders(keyboardModule: KeyboardModule) {
    /**
     * Each value is resolved on first access under synchronization, so each injected getter runs
     * at most once per property.
     */
    val session = KeyboardThemeUtils.lazySynchronized { keyboardModule.setBuilder.getInjected().get() }
    val stickers = KeyboardThemeUtils.lazySynchronized { keyboardModule.stickerSet.getInjected().get() }
    val config = KeyboardThemeUtils.lazySynchronized { keyboardModule.inputSet.getInjected().get() }
}
