/*
 * Replaces the whole chat item list with a single non-loading MessageItem for the hint, indexed by
 * the hint's id and stamped with the store's current version.
 */
package app.repository

import app.chat.ChatItem
import data.messages.ChatTopic

internal class HintListLambda(
    private val store: HintStateStore,
    private val hint: ChatTopic
) : (List<ChatItem>) -> List<ChatItem> {
    override fun invoke(it: List<ChatItem>): List<ChatItem> {
        return listOf(
            ChatItem.MessageItem(
                index = hint.id,
                registered = store.version,
                message = hint,
                isLoading = false
            )
        )
    }
}
