package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The task [ChatListUpdatedRef] launches: [ChatListUpdatedAction] on the view model. */
class ChatListUpdateTask(
    private val viewModel: ChatViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ChatListUpdatedAction(viewModel).invoke()
}
