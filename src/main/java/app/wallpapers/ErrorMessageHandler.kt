/*
 * Passes every throwable it is invoked with to the error presenter.
 */
package app.wallpapers

import app.search.ErrorPresenter

class ErrorMessageHandler(private val errorPresenter: ErrorPresenter) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        errorPresenter.showErrorMessage(t)
    }
}
