/*
 * Reloads wallpapers when the network becomes available, but only if the presenter's currentPage
 * is 1 or 3. Other events, and pages such as 2 and 4 set by the fetch, cause no reload.
 */
package app.wallpapers

import app.network.NetworkMonitor
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersPresenter

class PresenterStateObserver(private val presenter: WallpapersPresenter) :
        (NetworkMonitor.NetworkEvent) -> Unit {

    override fun invoke(monitorEvent: NetworkMonitor.NetworkEvent) {
        if (monitorEvent == NetworkMonitor.NetworkEvent.Available) {
            when (presenter.currentPage) {
                // Unset state
                Integer.valueOf(0) -> {
                    throw NullPointerException()
                }
                1, 3 -> {
                    presenter.loadWallpapers()
                }
            }
        }
    }
}
