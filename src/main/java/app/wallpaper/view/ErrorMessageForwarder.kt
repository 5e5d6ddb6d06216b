/*
 * Passes every throwable it is invoked with straight to the presenter's error message display.
 */
package app.wallpaper.view

import app.search.ErrorPresenter

class ErrorMessageForwarder(private val errorPresenter: ErrorPresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        errorPresenter.showErrorMessage(throwable)
    }
}
