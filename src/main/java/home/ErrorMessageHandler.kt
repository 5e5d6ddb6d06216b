/*
 * Forwards every Throwable it is invoked with to the presenter's error message display.
 */
package home

import app.search.ErrorPresenter

class ErrorMessageHandler(
    private val presenter: ErrorPresenter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.showErrorMessage(error)
    }
}
