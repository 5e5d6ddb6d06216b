/*
 * Gives Moxy a fresh WallpaperViewState for WallpaperPresenter, which records view commands and
 * replays them to views that attach later.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.wallpaper.view.WallpaperViewState

class `WallpaperPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return WallpaperViewState()
    }
}
