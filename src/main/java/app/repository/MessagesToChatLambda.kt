/*
 * Replaces the whole chat with user message items built from the given messages, ignoring the
 * incoming entries.
 */
package app.repository

import app.chat.ChatItem
import app.chat.MessageItem
import data.messages.ChatTopic

internal class MessagesToChatLambda(
    private val messages: List<ChatTopic>,
    private val chatModel: GarmeRiaChatModel,
) : (List<ChatItem>) -> List<ChatItem> {

    override fun invoke(entries: List<ChatItem>): List<ChatItem> {
        return buildList {
            messages.forEach {
                // nextId is read when invoked, not when constructed.
                add(MessageItem(it.index, chatModel.nextId, it, isBot = false))
            }
        }
    }
}
