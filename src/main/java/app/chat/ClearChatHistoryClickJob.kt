/*
 * Emits a dismiss action on the chat's UI events when run.
 */
package app.chat

class ClearChatHistoryClickJob(
    private val viewModel: ChatViewModel,
) {
    suspend fun run() {
        viewModel.uiEvents.emit(ChatAction.DismissAction)
    }
}
