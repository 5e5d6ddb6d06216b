package app.util

import android.content.Context
import android.os.Handler
import android.widget.Toast

internal class ToastPresenter(
    private val context: Context,
    private val handler: Handler,
) {

    /**
     * Holds at most one Toast reference, null until one is assigned.
     */
    private var toast: Toast? = null

}
