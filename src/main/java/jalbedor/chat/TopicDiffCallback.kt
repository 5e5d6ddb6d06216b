package jalbedor.chat

import androidx.recyclerview.widget.DiffUtil
import app.chat.ChatItem

/**
 * Every item must be a ChatItem: both checks cast it, then compare with equals.
 */
internal class TopicDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem as ChatItem == newItem as ChatItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem as ChatItem == newItem as ChatItem
}
