/*
 * Copies the chat list, swapping each message item whose message index matches the given message
 * for one carrying that message.
 */
package app.repository

import app.chat.ChatItem
import app.chat.MessageItem
import data.messages.ChatTopic

internal class ReplaceMessageLambda(private val message: ChatTopic) : (List<ChatItem>) -> List<ChatItem> {
    override fun invoke(entries: List<ChatItem>): List<ChatItem> {
        return buildList {
            entries.forEach {
                add(
                    if (it is MessageItem && it.message.index == message.index) {
                        // Keeps the item's index2, topicIndex and isBot; non-matching items pass
                        // through unchanged.
                        MessageItem(it.index2, it.topicIndex, message, it.isBot)
                    } else {
                        it
                    }
                )
            }
        }
    }
}
