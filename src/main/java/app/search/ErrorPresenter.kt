package app.search

import app.util.AppLog
import app.util.ToastPresenter
import com.jalbedor.keyboard.R
import java.io.IOException

/**
 * Tells the user that something failed: a short toast, "no connection" for network errors and a
 * generic message otherwise. [report] only logs an error the user need not see. The search
 * coordinator of the screen that built it comes along from the providers and is kept as given.
 */
class ErrorPresenter(private val toasts: ToastPresenter, val searchCoordinator: Any?) {

    fun showErrorMessage(error: Throwable) {
        toasts.show(toasts.context.getString(
            if (error is IOException) R.string.mocha_utils_error_message_no_connection
            else R.string.mocha_utils_error_message_generic
        ))
    }

    fun showError(error: Throwable) = showErrorMessage(error)

    fun handleError(error: Throwable) {
        report(error)
        showErrorMessage(error)
    }

    fun report(error: Throwable) {
        AppLog.logThrowable(error)
    }
}
