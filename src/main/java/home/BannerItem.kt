package home

import app.home.Repository

/** One banner of the home tab's banner pager: a theme, a sticker pack or a web link. */
data class BannerItem(val banner: Repository.Banner)
