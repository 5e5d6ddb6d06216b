/*
 * A stateless function object that cuts a chat list right after its last entry that is not a
 * loading message.
 */
package app.repository

import app.chat.ChatItem
import app.chat.MessageItem

internal object ChatTrimmer : (List<ChatItem>) -> List<ChatItem> {
    // Removes trailing loading messages
    override fun invoke(entries: List<ChatItem>): List<ChatItem> {
        // If every entry is a loading message, indexOfLast returns -1 and nothing is kept.
        val startIndex =
            entries.indexOfLast { it !is MessageItem || it.isLoading.not() } + 1
        return entries.take(startIndex)
    }
}
