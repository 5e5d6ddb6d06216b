package app.di

import app.keyboard.di.KeyboardModule
import injection.getInjected

class LazyProviders(keyboardModule: KeyboardModule) {
    /**
     * Each value is resolved on first access under synchronization, so each injected getter runs
     * at most once per property.
     */
    val session = lazy { keyboardModule.setBuilder.getInjected().get() }
    val stickers = lazy { keyboardModule.stickerSet.getInjected().get() }
    val config = lazy { keyboardModule.inputSet.getInjected().get() }
}
