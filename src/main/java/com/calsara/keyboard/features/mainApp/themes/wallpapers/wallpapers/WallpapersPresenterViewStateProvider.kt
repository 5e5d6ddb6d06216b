/*
 * Gives Moxy a fresh WallpapersViewState for WallpapersPresenter, which records view commands and
 * replays them to views that attach later.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import wallpapersview.WallpapersViewState

class `WallpapersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return WallpapersViewState()
    }
}
