/*
 * When the theme list arrives, shows it on the screen. Then, if a view is attached, it creates a
 * ThemesLoader, registers it on syncStatusContext.firstStrategy, keeps it as networkListener and
 * runs it immediately.
 */
package app.factory

import app.di.providers.ThemeListItem

internal class ThemesLoadedHandler(
    private val screen: ThemesScreen,
    private val viewModel: ThemesButtonPresenter
) : (List<ThemeListItem>) -> Unit {
    override fun invoke(themes: List<ThemeListItem>) {
        screen.showThemes(themes)

        viewModel.apply {
            view?.let { view ->
                ThemesLoader(
                    screen = view,
                    viewModel = this
                ).also { themeLoader ->
                    syncStatusContext.firstStrategy.addListener(themeLoader)
                    networkListener = themeLoader
                    themeLoader()
                }
            }
        }
    }
}
