package app.util

import android.content.Context
import android.os.Handler
import android.widget.Toast

class ToastPresenter(
    val context: Context,
    val handler: Handler,
) {

    /**
     * Holds at most one Toast reference, null until one is assigned.
     */
    private var toast: Toast? = null

    /** Shows [message] on the main thread, replacing the toast shown before. */
    fun show(message: CharSequence) {
        handler.post(ShowToastAction(this, message))
    }

    /** Shows the message at once, replacing the toast shown before: posted to the handler by show (and by callers that post it themselves). */
    class ShowToastAction(private val presenter: ToastPresenter, private val message: CharSequence) : Runnable {
        override fun run() {
            presenter.toast?.cancel()
            presenter.toast = Toast.makeText(presenter.context, message, Toast.LENGTH_SHORT).also { it.show() }
        }
    }
}
