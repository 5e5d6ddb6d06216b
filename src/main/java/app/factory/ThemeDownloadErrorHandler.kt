/*
 * On a theme download error, logs it and shows the failure if a view is attached. It then returns
 * the item to the Downloadable state whether or not a view exists.
 */
package app.factory

import app.di.providers.ThemeItem
import app.util.AppLog

internal class ThemeDownloadErrorHandler(
    private val theme: ThemeItem,
    private val viewModel: ThemesButtonPresenter
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        AppLog.logger.logThrowable(e)
        viewModel.view?.showDownloadableThemesFailedError()
        theme.updateState(ThemeItem.ItemState.Downloadable)
    }
}
