package app.di3

import app.network.NetworkObserver

class NetworkEventHandler(
    private val presenter: LiveScorePresenter
) : (NetworkObserver.Event) -> Unit {

    /**
     * Regaining the network reloads fixtures only in page states 1 and 3; losing it shows the
     * no-network error.
     */
    override fun invoke(event: NetworkObserver.Event) {
        if (event == NetworkObserver.Event.Available) {
            when (presenter.getPageState()) {
                1, 3 -> presenter.loadFixtures()
            }
        } else if (event == NetworkObserver.Event.Lost) {
            presenter.view?.showNoNetworkError()
        }
    }
}
