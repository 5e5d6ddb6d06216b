/*
 * Spacing modes; EmojiSpacingDecoration treats Standard and Compact alike and Emoji differently.
 */
package app.emoji2

sealed interface SpacingMode {
    object Standard : SpacingMode
    object Compact : SpacingMode
    object Emoji : SpacingMode
}
