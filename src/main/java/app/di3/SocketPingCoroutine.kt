/*
 * Starts the socket repository's ping from a coroutine, through the presenter.
 */
package app.di3

class SocketPingCoroutine(private val presenter: LiveScorePresenter) {
    suspend fun execute() {
        presenter.socketRepo.startPing()
    }
}
