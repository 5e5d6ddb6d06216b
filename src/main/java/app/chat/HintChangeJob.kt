/*
 * Stores a new hint through the repository on its IO dispatcher and logs the outcome. runCatching
 * catches anything the update throws, including cancellation, and logs it rather than passing it
 * to the caller.
 */
package app.chat

import ads.CompanionAd
import app.repository.UpdateHintMessageContinuation
import kotlinx.coroutines.withContext

class HintChangeJob(
    private val viewModel: ChatViewModel,
    private val hint: String,
) {
    suspend fun run() {
        runCatching {
            withContext(viewModel.chatRepository.ioDispatcher) {
                UpdateHintMessageContinuation(
                    viewModel.chatRepository,
                    hint,
                ).run()
            }
        }
            .onSuccess {
                CompanionAd.logger().i("updated hint to `$hint`")
            }
            .onFailure { error ->
                CompanionAd.logger().error(error, "failed to updated hint to `$hint`")
            }
    }
}
