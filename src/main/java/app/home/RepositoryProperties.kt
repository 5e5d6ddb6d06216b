package app.home

import io.reactivex.Single

// The property forms the home presenter reads (extensions: the getters would clash with the
// interface's getBanners()/getShopItems()/getNewsBanners() on the JVM).

/** The home banners (themes, news and stickers). */
val Repository.stickersBanner: Single<List<Repository.Banner>> get() = getBanners()

val Repository.shopItems: Single<List<Repository.ShopItem>> get() = getShopItems()

val Repository.newsBanners: Single<List<Repository.NewsItem>> get() = getNewsBanners()
