/*
 * Subscribes the presenter's socket repository to updates for one live match id.
 */
package app.di3

class SocketSubscribeCoroutine(
    private val presenter: LiveScorePresenter,
    private val liveId: Int
) {
    suspend fun execute() {
        presenter.socketRepo.subscribeToMatch(liveId)
    }
}
