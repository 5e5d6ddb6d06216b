/*
 * Reacts to network changes: regaining a connection reloads fixtures when the page state is 1 or
 * 3, and losing it shows the no-network error.
 */
package app.di3

import app.network.NetworkMonitor

class NetworkEventHandler(
    private val presenter: LiveScorePresenter
) : (NetworkMonitor.NetworkEvent) -> Unit {

    override fun invoke(event: NetworkMonitor.NetworkEvent) {
        if (event == NetworkMonitor.NetworkEvent.Available) {
            when (presenter.getPageState()) {
                1, 3 -> presenter.loadFixtures()
            }
        } else if (event == NetworkMonitor.NetworkEvent.Lost) {
            presenter.view?.showNoNetworkError()
        }
    }
}
