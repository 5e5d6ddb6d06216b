/*
 * Opens a chat session, then loads the stored messages. On success they replace the chat model's
 * messages; on failure the error is only logged and nothing changes.
 */
package app.chat

internal class StartCoroutine2(
    private val viewModel: GarmeRiaScreenViewModel
) {
    suspend operator fun invoke() {
        viewModel.chatRepository.openChatSession()
        val messages = viewModel.chatRepository.getMessages()
        messages.onSuccess { messages ->
            AppLogger.get().debug("Fetched messages from db: $messages")
            viewModel.chatModel.setMessages(messages)
        }.onFailure { error ->
            AppLogger.get().error(error, "Failed to fetch messages from DB.")
        }
    }
}
