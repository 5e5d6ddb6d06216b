/*
 * Function that replaces a session's text with the fixed text it holds.
 */
package app.analytics

internal class SetTextAction(private val text: CharSequence) : Function1<TypingSession, Unit> {

  override fun invoke(typingSession: TypingSession) {
    typingSession.text = text
  }
}
