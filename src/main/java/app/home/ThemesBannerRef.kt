/*
 * Blocks until the featured themes load, takes the one with the greatest createdAt, and wraps its
 * preview image and id as a themes banner; an empty list gives null.
 */
package app.home

import app.themes2.featuredThemes

class ThemesBannerRef(
    private val receiver: HttpRepository,
) : Function0<Repository.Banner.Themes?> {

    override fun invoke(): Repository.Banner.Themes? {
        val repo = receiver.keyboardThemesRepo
        val theme = repo.featuredThemes.blockingGet().maxByOrNull { it.createdAt }
        return theme?.let{
            Repository.Banner.Themes(
                imageUrl = it.previewImage,
                themeId = it.themeId
            )
        }
    }
}
