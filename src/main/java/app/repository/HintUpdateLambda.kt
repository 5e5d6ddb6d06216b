/*
 * Returns the given items plus one non-loading MessageItem for the hint, indexed by the hint's id
 * and stamped with the store's version when invoked.
 */
package app.repository

import app.chat.ChatItem
import data.messages.ChatTopic

internal class HintUpdateLambda(
    private val store: HintStateStore,
    private val hint: ChatTopic
) : (List<ChatItem>) -> List<ChatItem> {
    override fun invoke(old: List<ChatItem>): List<ChatItem> {
        // Appends the hint after the existing items
        val hintItem = ChatItem.MessageItem(index = hint.id, registered = store.version, message = hint, isLoading = false)
        return old + hintItem
    }
}
