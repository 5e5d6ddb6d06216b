/*
 * Reacts to network events. Only Available tells the presenter the network is back and then
 * reloads its content; other events are ignored.
 */
package home

import com.calsara.keyboard.features.mainApp.home.HomePresenter
import network.NetworkObserver

class NetworkEventHandler(
    private val presenter: HomePresenter
) : (NetworkObserver.Event) -> Unit {

    override fun invoke(event: NetworkObserver.Event) {
        if (event is NetworkObserver.Event.Available) {
            presenter.onNetworkAvailable()
            presenter.reloadContent()
        }
    }
}
