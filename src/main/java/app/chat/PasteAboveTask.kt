package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The step [PasteAboveAction] launches when a reply is pasted into the app's field: the chat screen
 * gives the keys back to that field's layout (its input loses the focus).
 */
class PasteAboveTask(
    private val viewModel: ChatViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.uiEvents.emit(ChatAction.ClearAction)
}
