/*
 * Shows the downloadable-themes failure on any attached view; the error itself is ignored.
 */
package app.factory

internal class ThemeLoadErrorHandler(
    private val viewModel: ThemesButtonPresenter
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.view?.showDownloadableThemesFailedError()
    }
}
