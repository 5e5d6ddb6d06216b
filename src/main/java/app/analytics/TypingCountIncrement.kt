/*
 * Function that adds one to a session's weighted count on each call.
 */
package app.analytics

internal object TypingCountIncrement : Function1<TypingSession, Unit> {

  override fun invoke(typingSession: TypingSession) {
    typingSession.weightedCount++
  }
}
