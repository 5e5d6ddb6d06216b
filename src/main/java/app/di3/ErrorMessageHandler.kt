/*
 * Acts as a Throwable callback that passes each error to the error presenter for display.
 */
package app.di3

import app.search.ErrorPresenter

class ErrorMessageHandler(
    private val errorPresenter: ErrorPresenter
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        errorPresenter.showErrorMessage(p1)
    }
}
