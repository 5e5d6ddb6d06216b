package home

import moxy.MvpView

/**
 * What the home presenter shows: banners, shop items and news, their errors and the empty message.
 * The presenter's view state (HomeViewState) calls the first group; HomeFragment implements the
 * second group, the names it draws under, and the defaults join the two.
 */
interface HomeView : MvpView {
    fun showBanners(banners: List<BannerItem>)
    fun showNews(news: List<ListItem>)
    fun showShopItems(shopItems: List<ItemModel>)

    /** All sections loaded empty: each already shows its own "nothing here" message (showShopItems/showNews). */
    fun showEmptyContentMessage() {}

    fun showNewsError() = showNewsLoadingFailed()

    fun showShopError() = showShopLoadingFailed()

    /** The home layout has no wallpapers section of its own (its wallpapers button opens the tab). */
    fun showWallpapersSection(show: Boolean) {}

    fun showNewsLoadingFailed() {}

    fun showShopLoadingFailed() {}

    fun showFullScreenError() {}

    fun setLoading(loading: Boolean) {}
}
