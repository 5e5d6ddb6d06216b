/*
 * Emits ClearAction, then SendAction, to the view model's UI events, then refreshes the clear-chat
 * button state.
 */
package app.chat

internal class ListCollapsedCoroutine(
    private val viewModel: GarmeRiaScreenViewModel
) {
    suspend operator fun invoke() {
        viewModel.uiEvents.emit(value = ChatAction.ClearAction)
        viewModel.uiEvents.emit(value = ChatAction.SendAction)
        viewModel.refreshClearChatButtonState()
    }
}
