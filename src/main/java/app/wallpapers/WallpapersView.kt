/*
 * Moxy replays only the latest showWallpapers to a reattached view. Loading, error and open
 * commands run once.
 */
package app.wallpapers

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface WallpapersView : MvpView {

    @OneExecution
    fun showLoading()

    @OneExecution
    fun showError()

    @OneExecution
    fun openWallpaper(wallpaper: Wallpaper)

    @AddToEndSingle
    fun showWallpapers(wallpapers: List<Wallpaper>)
}
