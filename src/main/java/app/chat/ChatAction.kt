/*
 * Closed set of singleton chat actions, so a when over ChatAction can be exhaustive without an
 * else branch.
 */
package app.chat

sealed interface ChatAction {
    object SendAction : ChatAction

    object RetryAction : ChatAction

    object ClearAction : ChatAction

    object CopyAction : ChatAction

    object ShowKeyboardAction : ChatAction

    object ReportAction : ChatAction

    object DismissAction : ChatAction
}
