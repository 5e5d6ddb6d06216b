package app.util

import android.content.Context
import android.os.Handler
import android.widget.Toast

class ToastPresenter(
    val context: Context,
    private val handler: Handler,
) {

    /**
     * Holds at most one Toast reference, null until one is assigned.
     */
    private var toast: Toast? = null

    /** Shows [message] on the main thread, replacing the toast shown before. */
    fun show(message: CharSequence) {
        handler.post {
            toast?.cancel()
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
        }
    }
}
