/*
 * Forwards any error it receives to the given ErrorPresenter for display.
 */
package app.factory

import app.search.ErrorPresenter

class ErrorMessageHandler(
    private val presenter: ErrorPresenter
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.showErrorMessage(error)
    }
}
