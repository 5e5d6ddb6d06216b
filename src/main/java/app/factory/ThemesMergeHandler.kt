/*
 * Converts the default and downloaded theme lists into items, stores both in the model and returns
 * the model's combined list, downloaded first. For example, 1 default and 2 downloaded themes give
 * the 2 downloaded items, then the default one.
 */
package app.factory

import app.di.providers.ThemeItem
import app.themes2.KeyboardTheme2 as KeyboardTheme

internal class ThemesMergeHandler(
    private val viewModel: ThemesButtonPresenter
) : (List<KeyboardTheme>, List<KeyboardTheme>) -> ArrayList<ThemeItem> {
    override fun invoke(
        defaultList: List<KeyboardTheme>,
        downloadedList: List<KeyboardTheme>
    ): ArrayList<ThemeItem> =
        viewModel.model.apply {
            setThemes(
                defaultThemes = viewModel.toThemeViews(defaultList),
                downloadedThemes = viewModel.toThemeViews(downloadedList)
            )
        }.getThemes()
}
