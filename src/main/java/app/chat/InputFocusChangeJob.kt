/*
 * Emits a show-keyboard action when the input gains focus; losing focus does nothing.
 */
package app.chat

class InputFocusChangeJob(
    private val viewModel: ChatViewModel,
    private val hasFocus: Boolean,
) {
    suspend fun run() {
        if (hasFocus) {
            viewModel.uiEvents.emit(ChatAction.ShowKeyboardAction)
        }
    }
}
