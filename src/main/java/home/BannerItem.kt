package home

import app.home.Repository

/** One banner of the home tab's banner pager: a theme, a sticker pack or a web link. */
data class BannerItem(val banner: Repository.Banner) {

    /** The banner's picture, as the banner pager reads it (image.url). */
    val image: Image get() = Image(banner.imageUrl)

    data class Image(val url: String?)
}
