package com.calsara.keyboard.features.mainApp.home

import android.content.Context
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

        /** The video-ad slot a tap on the loading view plays. */
        open val videoAdWrapper: VideoAd get() = VideoAd

        // The home layout's buttons (main_app_home: Themes, Stickers, News, Wallpapers) and the
        // click listeners' names, joined to the presenter's actions.
        fun onToolbarButtonClicked() = onThemesClicked()
        fun onSearchButtonClicked() = onStickersClicked()
        fun onInfoButtonClicked() = onNewsClicked()
        fun onActionButtonClicked() = onWallpapersClicked()
        fun onNewsButtonClicked() = onNewsClicked()
        fun onWallpapersButtonClicked() = onWallpapersClicked()
        fun onShopButtonClicked() = onShopLinkClicked()

        /** A news card's action button shares its link. */
        fun onNewsActionClicked(url: String) = onShareClicked(url)
    }

    /** Stand-in video-ad slot: no video-ad service is wired into the app, so nothing plays. */
    object VideoAd {
        fun showVideoAd(context: Context) = Unit
    }
}
