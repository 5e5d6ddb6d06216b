/*
 * Mutable suggestion state around the keyboard editor. EmojiBank and EmojiRepository appear here
 * under the aliases SuggestionProvider and WordComposer.
 */
package app.keyboard.di

import analytics.AnalyticsTracker
import app.emoji.EmojiBank as SuggestionProvider
import app.emoji.EmojiRepository as WordComposer
import app.keyboard.ui2.KeyboardEditor
import com.qualeren.keyboard.inputmethod.latin.LastComposedWord

class SuggestionState(
    val editor: KeyboardEditor,
    val suggestionProvider: SuggestionProvider?,
    val wordComposer: WordComposer?,
    val lastComposedWordProvider: (() -> LastComposedWord)?,
    val keyboardAnalytics: AnalyticsTracker
) {

    /**
     * Empty until a holder assigns it.
     */
    var currentWord: String = ""

}
