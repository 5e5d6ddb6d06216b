package emoji

import android.content.Context
import app.emoji.EmojiBank
import app.emoji.EmojiRepository
import app.keyboard.di.KeyboardModule
import app.keyboard.di.KeyboardPresenterModule
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.ToolbarHandler
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The keyboard's emoji objects: the bank of emojis by word, the recents repository and the emoji
 * page (key code -11), taken from the keyboard's presenter module.
 */
class VibesKeyboardComponent(context: Context, module: KeyboardModule) {
    val emojiBank: Provider<EmojiBank> = DoubleCheck.provider(Provider { EmojiBank(context) })

    val emojiRepo: Provider<EmojiRepository> = Provider { module.inputFactory.get() as EmojiRepository }

    val emojiScreen: Provider<ToolbarHandler> = Provider { module.textControllerProvider.get() as ToolbarHandler }

    companion object {
        /** The keyboard must be the input method service (a Context). */
        fun create(keyboard: KeyboardComponent): VibesKeyboardComponent =
            VibesKeyboardComponent(
                keyboard as Context,
                KeyboardPresenterModule.Provider.createKeyboardPresenter(keyboard)
            )
    }
}
