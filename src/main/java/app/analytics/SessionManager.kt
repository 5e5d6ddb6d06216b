package app.analytics

import logging.AppLogger

/**
 * All logic related to determining when the current session should be ended and calling [onSubmit]
 * when it is.
 */
internal class SessionManager {
  class SessionFlags {
    var submitted = false
    var active = true
    var pending = false
  }

  enum class SessionEndReason {
    KEYBOARD_CLOSE,
    KEYBOARD_SEND,
    KEYBOARD_SEARCH,
    KEYBOARD_CLEAR_TEXT,
    EMBW_UNFOCUSED,
    TOOLBAR_BUTTON_EXIT
  }

  val flags = SessionFlags()

  var currentSession: TypingSession? = null

  var onSubmit: ((SessionEndReason, TypingSession) -> Unit)? = null

  /**
   * Creates a session on first use, so every block gets a non-null session.
   */
  fun withSession(block: (TypingSession) -> Unit) {
    if (currentSession == null) {
      currentSession = TypingSession(System.currentTimeMillis())
    }
    currentSession?.let { block(it) }
  }

  /**
   * Ends the current session, if there is one, and submits it.
   */
  fun endSession(reason: SessionEndReason) {
    AppLogger.debug("endSession: $reason")
    val session = currentSession
    if (session != null) {
      session.lastUpdateTime = System.currentTimeMillis()
      submitSession(reason, session)
      // Cleared after submitting, so a repeated endSession submits nothing and withSession starts
      // fresh.
      currentSession = null
    }
  }

  private fun submitSession(reason: SessionEndReason, session: TypingSession) {
    AppLogger.debug("submitSession: $session")
    // Without a listener the ended session is dropped.
    onSubmit?.invoke(reason, session)
  }
}
