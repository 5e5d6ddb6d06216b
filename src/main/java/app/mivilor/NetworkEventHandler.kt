/*
 * Reloads the items on a network-available event, but only while the presenter's load state is one
 * of the two error states. Other states and every other event are ignored.
 */
package app.mivilor

import app.network.NetworkMonitor

// Reloads the items when the network comes back after a failed load.
class NetworkEventHandler(private val presenter: MiviLorPresenterImpl) : (NetworkMonitor.NetworkEvent) -> Unit {
    override fun invoke(networkEvent: NetworkMonitor.NetworkEvent) {
        when (networkEvent) {
            is NetworkMonitor.NetworkEvent.Available -> {
                when (presenter.loadState) {
                    MiviLorPresenterImpl.LOAD_STATE_EMPTY_ERROR,
                    MiviLorPresenterImpl.LOAD_STATE_ERROR,
                    -> presenter.loadItems()
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
