/*
 * Emits ReportAction to the view model's UI events when invoked.
 */
package app.chat

private class PasteClickedCoroutine(
    private val viewModel: GarmeRiaScreenViewModel
) {
    suspend operator fun invoke() {
        viewModel.uiEvents.emit(value = ChatAction.ReportAction)
    }
}
