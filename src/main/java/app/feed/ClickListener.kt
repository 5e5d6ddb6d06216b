/*
 * Routes a click by type: 0 passes the item to NewsAdapter.onItemClick, and any other value starts
 * the emoji holder's click animator and calls the item as a function with the view's tag. The host
 * and item must match the type, or the casts throw.
 */
package app.feed

import android.view.View
import app.emoji.AnimatedEmojiViewHolder
import home.ListItem

class ClickListener(
    private val type: Int,
    private val host: Any,
    private val item: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (host as NewsAdapter).onItemClick(item as ListItem)
            }
            else -> {
                val holder = host as AnimatedEmojiViewHolder
                holder.clickAnimator.start()
                (item as (String) -> Unit)(view.tag as String)
            }
        }
    }
}
