/*
 * On an error, shows it through the presenter's simpleErrorPresenter, then hides the screen's
 * loading indicator.
 */
package app.factory

internal class ErrorReportHandler(
    private val screen: ThemesScreen,
    private val viewModel: ThemesButtonPresenter
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.simpleErrorPresenter.showErrorMessage(e)
        screen.hideLoading()
    }
}
