/*
 * Holds a nullable onDone callback, which stays null until a caller assigns one.
 */
package app.util

import android.content.Context
import android.graphics.PointF
import android.os.Handler

class ContextHandler(context: Context, handler: Handler) {

    private val locations = PointF()
    var onDone: (() -> Unit)? = null

}
