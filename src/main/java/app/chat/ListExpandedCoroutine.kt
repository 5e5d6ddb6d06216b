/*
 * Runs when the list expands. If exactly two message items are shown, it loads a hint and a
 * welcome message, uses the hint to replace a message with typing turned off, and appends the
 * welcome text. After that, if the view model is initialized, it emits RetryAction then
 * SendAction. In every case it refreshes the clear-chat button last.
 */
package app.chat

import app.repository.ReplaceMessageLambda
import kotlinx.coroutines.withContext

internal class ListExpandedCoroutine(
    private val viewModel: GarmeRiaScreenViewModel
) {
    suspend operator fun invoke() {
        val messageItems = viewModel.uiState.value.entries.filterIsInstance<ChatItem.MessageItem>()
        // Only when exactly two message items are shown
        if (messageItems.size == 2) {
            // Both repository reads run on the repository's IO dispatcher; the chat model is
            // updated only after withContext returns.
            val hint = withContext(viewModel.chatRepository.ioDispatcher) {
                getHintMessage(viewModel.chatRepository)
            }
            viewModel.chatModel.updateChat(
                typing = false,
                replaceMessage = `ReplaceMessageLambda`(hint)
            )

            val helpMessage = withContext(viewModel.chatRepository.ioDispatcher) {
                generateWelcomeMessage(viewModel.chatRepository)
            }
            viewModel.chatModel.appendUserMessage(helpMessage)
        }

        if (viewModel.initialized) {
            viewModel.uiEvents.emit(ChatAction.RetryAction)
            viewModel.uiEvents.emit(ChatAction.SendAction)
        }

        viewModel.refreshClearChatButtonState()
    }
}
