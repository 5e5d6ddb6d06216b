/*
 * Wraps one event name as a function that records it on a session.
 */
package app.analytics

internal class RecordEventAction(private val eventName: String) : Function1<TypingSession, Unit> {

  override fun invoke(typingSession: TypingSession) {
    typingSession.recordEvent(eventName)
  }
}
