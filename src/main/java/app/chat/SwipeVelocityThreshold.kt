package app.chat

/** Builds the log message for the swipe velocity threshold. */
class SwipeVelocityThreshold(val threshold: Int) : () -> Any {
    /**
     * Implements () -> Any, so the string is built only when invoked.
     */
    override fun invoke(): Any {
        return "swipeThresholdVelocity=$threshold"
    }
}
