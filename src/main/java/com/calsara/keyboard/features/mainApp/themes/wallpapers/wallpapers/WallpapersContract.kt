package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers

import moxy.MvpPresenter
import app.wallpapers.Wallpaper
import app.wallpapers.WallpapersView

class WallpapersContract {
    /**
     * MvpPresenter supplies viewState typed as WallpapersView for implementations.
     */
    abstract class Presenter : MvpPresenter<WallpapersView>() {
        abstract fun renderWallpaper(wallpaper: Wallpaper)

        /** A tap on a grid cell opens that wallpaper's screen. */
        fun onWallpaperClicked(wallpaper: Wallpaper) = renderWallpaper(wallpaper)
    }
}
