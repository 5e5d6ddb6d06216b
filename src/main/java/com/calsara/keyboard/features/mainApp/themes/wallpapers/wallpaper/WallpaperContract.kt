package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper

import moxy.MvpPresenter
import app.wallpaper.view.WallpaperView

class WallpaperContract {

    abstract class Presenter : MvpPresenter<WallpaperView>() {
        /**
         * Must be assigned before showWallpaper or updateWallpaperAvailability runs, or reading it
         * throws UninitializedPropertyAccessException.
         */
        lateinit var wallpaperUrl: String

        abstract fun showWallpaper()

        /** The set-wallpaper button: opens the dialog that sets this wallpaper (showWallpaper). */
        fun onSetWallpaperClicked() = showWallpaper()
    }
}
