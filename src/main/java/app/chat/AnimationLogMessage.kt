/*
 * Formats a log line about an animation's start and end values only when invoked.
 */
package app.chat

class AnimationLogMessage(
    private val fromValue: Int,
    private val toValue: Int,
) : () -> String {
    override fun invoke(): String = "animate from $fromValue to $toValue"
}
