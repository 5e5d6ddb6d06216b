/*
 * Maps a child view to the holder chatView returns for it; onPress filters these results.
 */
package app.chat

import android.view.View
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView

class ViewAttachAction(
    val chatView: GarmeRiaChatView,
) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        return chatView.getChildViewHolder(view)
    }
}
