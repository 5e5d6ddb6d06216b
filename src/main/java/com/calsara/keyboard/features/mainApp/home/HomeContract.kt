package com.calsara.keyboard.features.mainApp.home

import home.BannerItem
import home.HomeView
import moxy.MvpPresenter

/** The home tab: the taps the view hands its presenter. */
interface HomeContract {
    abstract class Presenter : MvpPresenter<HomeView>() {
        abstract fun onBannerClicked(banner: BannerItem)
        abstract fun onNewsItemClicked(url: String)
        abstract fun onNewsClicked()
        abstract fun onShareClicked(url: String)
        abstract fun onShopItemClicked(url: String)
        abstract fun onShopLinkClicked()
        abstract fun onStickersClicked()
        abstract fun onThemesClicked()
        abstract fun onWallpapersClicked()
    }
}
