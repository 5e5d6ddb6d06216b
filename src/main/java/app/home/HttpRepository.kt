/*
 * Serves home-screen data: news mapped from the news repository, banners built by three helpers
 * once the Single is subscribed, and a shop list that is always empty.
 */
package app.home

import app.news.NewsRepository
import app.themes2.ThemeStoreContract
import home.HomeScreenConfig
import io.reactivex.Single

class HttpRepository(
    val newsRepository: NewsRepository,
    val keyboardThemesRepo: ThemeStoreContract,
    val homeScreenConfig: HomeScreenConfig,
) : Repository {
    override fun getNewsBanners(): Single<List<Repository.NewsItem>> =
        newsRepository.fetchNews(null).map(NewsItemMapper)

    override fun getBanners(): Single<List<Repository.Banner>> {
        return Single.fromCallable {
            // Helpers that find nothing return null and are dropped, leaving zero to three banners
            // in themes, news, stickers order.
            listOfNotNull(
                ThemesBannerRef(this).invoke(),
                NewsBannerRef(this).invoke(),
                loadStickersBanner(),
            )
        }
    }

    override fun getShopItems(): Single<List<Repository.ShopItem>> = Single.just(emptyList())
}
