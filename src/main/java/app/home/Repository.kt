/*
 * Defines the home-screen data contract: three Single-returning queries for news, banners and shop
 * items, plus the value types they carry. Banner is sealed, so a when over it can cover the
 * stickers, themes and web-link variants exhaustively.
 */
package app.home

import io.reactivex.Single

interface Repository {
    data class NewsItem (
        val created: String?,
        val text: String?,
        val imageUrl: String?,
        val url: String
    )

    data class ShopItem (
        val imageUrl: String?,
        val itemUrl: String?,
        val title: String? = null,
        val promoTitle: String? = null,
        val promoBadge: String? = null,
        val price: String? = null,
    ) {
        /** The names the home presenter reads: the item's picture and the link it opens. */
        val iconUrl: String? get() = imageUrl
        val url: String? get() = itemUrl
    }

    sealed class Banner {
        /**
         * Each variant pairs this nullable image with its own identifier: a pack id, a theme id or
         * a link.
         */
        abstract val imageUrl: String?

        data class Stickers(override val imageUrl: String?, val packId: String): Banner()
        data class Themes(override val imageUrl: String?, val themeId: String): Banner()
        data class WebLink(override val imageUrl: String?, val link: String): Banner()
    }

    fun getNewsBanners(): Single<List<NewsItem>>

    fun getBanners(): Single<List<Banner>>

    fun getShopItems() : Single<List<ShopItem>>
}
