package jalbedor.chat

import androidx.recyclerview.widget.DiffUtil
import app.chat.ChatItem

/**
 * Both checks compare the two items with equals.
 */
internal class TopicDiffCallback : DiffUtil.ItemCallback<ChatItem>() {

    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem) = oldItem == newItem
}
