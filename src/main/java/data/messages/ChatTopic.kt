package data.messages

import app.chat.MessageSource

/**
 * One row of the assistant chat's `messages` table. sender (also read as kind/type): 1 for a
 * reply of the assistant, 2 for the user's prompt, 0 for a message shown but not sent.
 */
class ChatTopic(
    @JvmField val id: Int,
    @JvmField val topicId: String,
    @JvmField val index: Int,
    @JvmField val timestamp: Long,
    @JvmField val sender: Int,
    @JvmField val text: String,
) {
    val kind: Int get() = sender

    val type: Int get() = sender

    val source: MessageSource get() = if (sender == 2) MessageSource.User else MessageSource.Bot

    /** The same, as the chat adapter tells its entries apart. */
    val messageSource: model.MessageSource
        get() = if (sender == 2) model.MessageSource.Sender else model.MessageSource.Assistant

    /** The text shown in the chat. */
    val conversationText: String get() = text

    override fun toString(): String = "ChatTopic(id=$id, topicId=$topicId, index=$index, sender=$sender, text=$text)"

    companion object {
        /** An assistant reply at the given message number. */
        fun from(topicId: String, currentChatMessageNumber: Int, message: String) =
            ChatTopic(0, topicId, currentChatMessageNumber, System.currentTimeMillis(), 1, message)

        /** The hint row of a topic (shown under the welcome message, updated in place). */
        fun create(topic: CharSequence, topicId: Int, hint: String) =
            ChatTopic(0, topic.toString(), topicId, System.currentTimeMillis(), 1, hint)

        /**
         * A message of the given type for the tooltip tasks; it is not stored. Type Int.MIN_VALUE is
         * the loading placeholder (setLoading), whose id is Int.MIN_VALUE too: MessageItem.isLoading.
         */
        fun create(topicId: String, type: Int, msg: String) =
            ChatTopic(if (type == Int.MIN_VALUE) Int.MIN_VALUE else 0, topicId, 0, System.currentTimeMillis(), type, msg)
    }
}
