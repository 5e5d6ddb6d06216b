/*
 * Groups the editor, the emoji repository and the analytics tracker; @JvmField exposes two of them
 * as Java fields.
 */
package app.emoji

import app.keyboard.ui2.KeyboardEditor
import analytics.AnalyticsTracker

class EmojiEditorDependencies(
    @JvmField val editor: KeyboardEditor,
    val repo: EmojiRepository,
    @JvmField val keyboardAnalytics: AnalyticsTracker,
)
