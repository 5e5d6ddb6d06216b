/*
 * Forwards every error it is invoked with to the presenter for display.
 */
package app.mivilor

import app.search.ErrorPresenter

class ErrorMessageHandler(private val errorPresenter: ErrorPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        errorPresenter.showErrorMessage(error)
    }
}
