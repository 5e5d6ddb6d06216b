/*
 * Maps network events onto the screen. The Available event makes the presenter recheck wallpaper
 * availability, and any other event shows the full-screen error through the presenter's view
 * state.
 */
package app.wallpaper.view

import app.network.NetworkMonitor.NetworkEvent
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperPresenter

class WallpaperStateHandler(private val presenter: WallpaperPresenter) : (NetworkEvent) -> Unit {
    override fun invoke(state: NetworkEvent) {
        if (state == NetworkEvent.Available) {
            presenter.updateWallpaperAvailability()
        } else {
            presenter.viewState.showFullScreenError()
        }
    }
}
