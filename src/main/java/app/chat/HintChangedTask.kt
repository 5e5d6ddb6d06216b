package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The task [HintChangedRef] launches: [HintChangeJob] with the new hint. */
class HintChangedTask(
    private val viewModel: ChatViewModel,
    private val hint: String,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HintChangeJob(viewModel, hint).run()
}
