/*
 * Clears the chat history on the repository's IO dispatcher, then reloads the messages and
 * rebuilds the chat from them. If reloading fails, it logs the error and refreshes the chat state
 * instead.
 */
package app.chat

import ads.CompanionAd
import app.repository.ClearChatHistoryContinuation
import app.repository.MessagesToChatLambda
import kotlinx.coroutines.withContext

class ClearChatHistoryConfirmJob(
    private val viewModel: ChatViewModel,
) {
    suspend fun run() {
        withContext(viewModel.chatRepository.ioDispatcher) {
            ClearChatHistoryContinuation(
                viewModel.chatRepository,
            ).run()
        }

        // This runs only after clearing finishes, because withContext suspends until its block
        // completes.
        viewModel.chatRepository.getMessages()
            .onSuccess { messages ->
                viewModel.chatModel.updateChat(false, MessagesToChatLambda(messages, viewModel.chatModel))
            }
            .onFailure { error ->
                CompanionAd.logger().i(error, "failed to get messages after clearing chat")
                viewModel.updateChatState()
            }
    }
}
