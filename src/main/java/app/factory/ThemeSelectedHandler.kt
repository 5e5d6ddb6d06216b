/*
 * Stores the chosen theme on the item and adds the item to the model's downloaded themes. It then
 * redraws the item on any attached view.
 */
package app.factory

import app.di.providers.ThemeItem
import app.themes2.BundledKeyboardTheme

internal class ThemeSelectedHandler(
    private val theme: ThemeItem,
    private val viewModel: ThemesButtonPresenter
) : (BundledKeyboardTheme) -> Unit {
    override fun invoke(selectedTheme: BundledKeyboardTheme) {
        theme.theme = selectedTheme

        viewModel.apply {
            model.addTheme(theme)
            view?.updateTheme(theme)
        }
    }
}
