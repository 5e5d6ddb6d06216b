package home

import moxy.MvpView

/** What the home presenter shows: banners, shop items and news, their errors and the empty message. */
interface HomeView : MvpView {
    fun showBanners(banners: List<BannerItem>)
    fun showEmptyContentMessage()
    fun showNews(news: List<ListItem>)
    fun showNewsError()
    fun showShopError()
    fun showShopItems(shopItems: List<ItemModel>)
    fun showWallpapersSection(show: Boolean)
}
