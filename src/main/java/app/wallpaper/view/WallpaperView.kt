/*
 * Declares the commands the presenter sends. Under the Moxy strategies, thumbnail and button state
 * are replayed to a reattached view, while errors and previews run once.
 */
package app.wallpaper.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface WallpaperView : MvpView{
    @AddToEndSingle
    fun showThumbnail( thumbnail: String)
    @AddToEndSingle
    fun setButtonEnabled(enabled: Boolean)
    @OneExecution
    fun showFullScreenError()
    @OneExecution
    fun showWallpaperPreview(wallpaperUrl: String)
}
