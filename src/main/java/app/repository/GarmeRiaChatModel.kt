/*
 * Holds the chat entries in a shared MutableStateFlow and routes every edit made by its own
 * methods through updateChat. Each update first applies a caller-supplied transform to a copy of
 * the entries. It then rebuilds the messages with sequential indexes and inserts topic dividers,
 * optionally appending an active topic item. It then re-marks a trailing kind-1 message and asks
 * replyGenerator for the clear-chat button state. A compare-and-set loop repeats this until no
 * concurrent writer interferes, then emits SendAction.
 */
package app.repository

import app.chat.ChatAction
import app.chat.ChatItem
import app.chat.MessageItem
import app.chat.GarmeRiaScreenState
import app.chat.TopicItem
import data.messages.ChatTopic
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class GarmeRiaChatModel(
    private val state: MutableStateFlow<GarmeRiaScreenState>,
    private val effects: MutableSharedFlow<ChatAction>,
    private val topicModel: TopicModel,
    private val replyGenerator: suspend (List<ChatItem>) -> GarmeRiaScreenState.ClearChatButtonState,
) {
    /**
     * Incremented once per updateChat and stamped into every item built during that update;
     * MessagesToChatLambda reads it too.
     */
    var nextId: Int = 0

    suspend fun appendUserMessage(message: ChatTopic) {
        updateChat(emitTopicItemIfTopicChanges = true) { old ->
            buildList {
                addAll(old)
                add(MessageItem(message.index, nextId, message, isBot = false))
            }
        }
    }

    suspend fun setMessages(messages: List<ChatTopic>) {
        updateChat(emitTopicItemIfTopicChanges = true) { old ->
            buildList {
                // Given messages go after the existing entries (a reply after its prompt).
                addAll(old)
                addAll(messages.map { MessageItem(it.index, nextId, it, isBot = false) })
            }
        }
    }

    suspend fun recomposeMessage(): MessageItem? {
        // Returns null without touching state when no kind-1 message exists.
        val recomposing = state.value.entries.filterIsInstance<MessageItem>().lastOrNull {
            it.message.kind == 1
        } ?: return null

        // The removal is by equality on the fresh copy, so a retried attempt removes it from the
        // newer entries instead.
        updateChat(emitTopicItemIfTopicChanges = false) { old ->
            old.also { it.remove(recomposing) }
        }
        return recomposing
    }

    suspend fun updateChat(
        emitTopicItemIfTopicChanges: Boolean,
        transform: (MutableList<ChatItem>) -> List<ChatItem>
    ) {
        // Bumped before the retry loop, so every attempt builds items with the same id.
        nextId++

        // Recompute from the latest state until the compare-and-set succeeds
        var currentState = state.value
        var newState = updateState(currentState, emitTopicItemIfTopicChanges, transform)

        // compareAndSet fails when another writer changed state in between; the transform and
        // replyGenerator then run again on the newer entries, so both must tolerate repeated
        // calls.
        while (!state.compareAndSet(currentState, newState)) {
            currentState = state.value
            newState = updateState(currentState, emitTopicItemIfTopicChanges, transform)
        }

        // Emitted once per update, only after the new state is stored.
        effects.emit(ChatAction.SendAction)
    }

    suspend fun updateState(
        screenState: GarmeRiaScreenState,
        emitTopicItemIfTopicChanges: Boolean,
        transform: (MutableList<ChatItem>) -> List<ChatItem>
    ): GarmeRiaScreenState {
        val oldEntries = screenState.entries
        // The transform gets a new mutable list, so editing it in place leaves the current state's
        // list untouched.
        val newEntries = oldEntries.toMutableList().let(transform)

        val newEntryMessages = newEntries.filterIsInstance<MessageItem>()
        // True, for example, for entries with one kind-2 message and no loading ones; a single
        // loading message makes it false.
        val newMessage = newEntryMessages.any { it.message.kind == 2 } && newEntryMessages.none { it.isLoading }

        // filterIsInstance discards existing TopicItems here; dividers are recreated from scratch
        // each time.
        val entries = buildEntries(newEntryMessages)
        if (emitTopicItemIfTopicChanges) {
            maybeAppendTopicItem(newEntryMessages, entries)
        }
        // Runs after the topic append, so if an active TopicItem was just added the last entry is
        // not a message and nothing is re-marked.
        maybeMarkLastMessageAsNew(entries, newMessage)
        val clearChatButtonState = replyGenerator(entries)

        return screenState.copy(
            entries = entries,
            clearChatButtonState = clearChatButtonState
        )
    }

    private fun buildEntries(newEntryMessages: List<MessageItem>): MutableList<ChatItem> {
        var lastTopicId: String? = null
        var index = 0
        val entries: MutableList<ChatItem> = mutableListOf()
        newEntryMessages.forEach { message ->
            val topicId = message.message.topicId
            // Messages with topics A, A, B become message 0, message 1, divider 2 for B, message
            // 3; a loading message gets no divider.
            if (lastTopicId != null && lastTopicId != topicId) {
                if (!message.isLoading) {
                    entries.add(TopicItem(index++, nextId, topicId, false))
                }
            }
            entries.add(MessageItem(index++, nextId, message.message, false))
            lastTopicId = topicId
        }
        return entries
    }

    private fun maybeAppendTopicItem(
        newEntryMessages: List<MessageItem>,
        entries: MutableList<ChatItem>
    ) {
        val lastMessage = newEntryMessages.lastOrNull()
        if (lastMessage != null && !lastMessage.isLoading) {
            val newTopicId = lastMessage.message.topicId
            // An empty list or a loading last message appends nothing.
            if (newTopicId != topicModel.topicId) {
                // Using entries.size as index continues the sequence that buildEntries started.
                entries.add(TopicItem(entries.size, nextId, topicModel.topicId, isActive = true))
            }
        }
    }

    private fun maybeMarkLastMessageAsNew(
        entries: MutableList<ChatItem>,
        newMessage: Boolean
    ) {
        val lastItem = entries.lastOrNull()
        if (lastItem is MessageItem && lastItem.message.kind == 1) {
            // The replacement keeps the original index but takes the current nextId and newMessage
            // as its fourth argument.
            entries.remove(lastItem)
            entries.add(
                MessageItem(
                    lastItem.index,
                    nextId,
                    lastItem.message,
                    newMessage
                )
            )
        }
    }

}
