/*
 * Adapts attachView into a function type; the argument is cast to View, so any non-View input
 * throws.
 */
package app.chat

import android.view.View
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView

private class ChatViewForwarder(
    private val chatView: GarmeRiaChatView
) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        return chatView.attachView(view as View)
    }
}
