/*
 * Emits a SendAction on the view model's UI event flow when invoked.
 */
package app.chat

public class ChatListUpdatedAction(public val container: ChatViewModel) {
    public suspend fun invoke() {
        container.uiEvents.emit(ChatAction.SendAction)
    }
}
