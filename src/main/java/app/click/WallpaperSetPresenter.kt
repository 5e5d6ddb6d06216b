/*
 * Contract the wallpaper dialog drives: view attachment, lifecycle forwarding, the target URL and
 * the three set options.
 */
package app.click

interface WallpaperSetPresenter {
    fun attach(view: WallpaperSetView)

    fun detach()

    fun onHomeScreenSetClicked()

    fun onBothScreensSetClicked()

    fun onLockScreenSetClicked()

    fun onPause()

    fun onResume()

    fun setWallpaperUrl(url: String)
}
