/*
 * Handles a network event by first updating the attached view's network flag. Then, only when a
 * view is attached, it creates a ThemesLoader, registers it as a listener on
 * syncStatusContext.firstStrategy, stores it as the presenter's networkListener and runs it at
 * once.
 */
package app.factory

import app.network.NetworkMonitor

internal class NetworkEventHandler(
    private val presenter: ThemesButtonPresenter
) : (NetworkMonitor.NetworkEvent) -> Unit {
    override fun invoke(event: NetworkMonitor.NetworkEvent) {
        with(presenter) {
            view?.setNetworkAvailable(
                event == NetworkMonitor.NetworkEvent.Lost
            )
            view?.let { screen ->
                ThemesLoader(
                    screen = screen,
                    viewModel = this
                ).let { loader ->
                    syncStatusContext.firstStrategy.addListener(loader)
                    networkListener = loader
                    loader()
                }
            }
        }
    }
}
