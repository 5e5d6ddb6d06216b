package app.di

import app.keyboard.di.KeyboardModule
import app.keyboard.ui2.ToolbarButton
import injection.getInjected

class LazyProviders(keyboardModule: KeyboardModule) {
    /**
     * Each value is resolved on first access under synchronization, so each injected getter runs
     * at most once per property.
     */
    val session = lazy { keyboardModule.setBuilder.getInjected().get() }
    val stickers = lazy { keyboardModule.stickerSet.getInjected().get() }
    val config = lazy { keyboardModule.inputSet.getInjected().get() }

    /** The toolbar's GIF, sticker and emoji buttons the three graphs build (VibeButtonAdapter's names). */
    val gifs: ToolbarButton get() = session.value as ToolbarButton
    val stickersButton: ToolbarButton get() = stickers.value as ToolbarButton
    val emoji: ToolbarButton get() = config.value as ToolbarButton
}
