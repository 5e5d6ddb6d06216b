/*
 * Forwards typed text to the receiver, which must be a TypingSessionTracker or the cast throws
 * ClassCastException.
 */
package app.analytics

import app.keyboard.ui2.KeyboardLifecycle

internal class OnTextTypedRef(
  val receiver: KeyboardLifecycle
) : Function1<CharSequence, Unit> {
  override operator fun invoke(textBuffer: CharSequence) {
    (receiver as TypingSessionTracker).onTextTyped(textBuffer)
  }
}
