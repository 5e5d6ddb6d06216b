package emoji

import analytics.KeyboardAnalytics
import app.emoji.EmojiBank
import app.emoji.EmojiRepository
import app.keyboard.ui2.KeyboardEditor
import com.qualeren.keyboard.inputmethod.latin.LastComposedWord

/**
 * What the keyboard needs to offer emojis among the suggestions and to keep picked ones in the
 * recents: the emoji bank (word -> emojis), the recents repository, the last committed word and
 * the session counters. [lastWord] is the word the last suggestions were made for.
 */
class MochaEmojiProcessor(
    val editor: KeyboardEditor,
    val emojiBank: EmojiBank,
    val emojiRepo: EmojiRepository,
    val lastComposedWordProvider: () -> LastComposedWord,
    val keyboardAnalytics: KeyboardAnalytics
) {
    var lastWord: String = ""
}
