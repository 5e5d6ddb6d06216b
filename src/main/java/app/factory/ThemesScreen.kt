package app.factory

import app.di.providers.ThemeItem
import app.di.providers.ThemeListItem

/**
 * Screen for the theme list, its loading and empty states, and download errors.
 */
interface ThemesScreen {
    /** The presenter the screen reports theme clicks to (set by attachView). */
    var presenter: ThemesView

    fun showLoading()

    fun hideLoading()

    fun showEmptyState()

    fun showThemes(themes: List<ThemeListItem>)

    fun attachView(view: ThemesView)

    fun showDownloadableThemesFailedError()

    fun updateTheme(theme: ThemeItem)

    fun setNetworkAvailable(available: Boolean)
}
