package app.chat

import data.messages.ChatTopic

/** A model of items that are presented in the chat. */
sealed class ChatItem(open val index: Int) {
    companion object {
        /**
         * The tooltip store's form of MessageItem: registered is the store's version (kept as
         * topicIndex); its flag is the fourth field, which the store sets on a trailing result once
         * nothing loads (the result then shows its actions, as the chat's last reply does).
         */
        @Suppress("FunctionName")
        fun MessageItem(index: Int, registered: Int, message: ChatTopic, isLoading: Boolean): MessageItem =
            MessageItem(index, registered, message, isBot = isLoading)
    }

    /** Model for a topic entry in the chat. */
    data class TopicItem(
        override val index: Int,
        val topicIndex: Int,
        val topicId: String,
        val isActive : Boolean,
    ) : ChatItem(index) {
        override fun toString() = "topic:[$topicId]"
    }

    /** Model for an individual message. */
    data class MessageItem(
        override val index: Int,
        val topicIndex: Int,
        val message: ChatTopic,
        val isBot: Boolean,
    ) : ChatItem(index) {
        /**
         * A message whose id is Int.MIN_VALUE is the loading placeholder set by
         * TooltipViewModel.setLoading(true).
         */
        fun isLoading() = message.id == Int.MIN_VALUE

        @get:JvmName("isLoadingEntry")
        val isLoading: Boolean get() = isLoading()

        /** The entry's position (the tooltip store's name for index). */
        val index2: Int get() = index

        /** The tooltip store's form of copy: the flag is the fourth field (see the factory above). */
        fun copy(isLoading: Boolean): MessageItem = copy(isBot = isLoading)

        /**
         * Loading placeholders print as LOADING with an empty subtype; other messages print as bot
         * or usr followed by their text.
         */
        override fun toString(): String =
            if (isLoading()) {
                "msg-%s:'%s'".format(
                    "",
                    "LOADING",
                )
            } else {
                val subtype = when (message.source) {
                    MessageSource.Bot -> "bot"
                    MessageSource.User -> "usr"
                }
                "msg-%s:'%s'".format(subtype, message.text)
            }

    }
}

typealias MessageItem = ChatItem.MessageItem
typealias TopicItem = ChatItem.TopicItem
