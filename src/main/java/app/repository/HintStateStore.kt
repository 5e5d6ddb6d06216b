package app.repository

import app.chat.ChatItem
import app.chat.GarmeRiaScreenState
import data.messages.ChatTopic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class HintStateStore(
    private val flow: MutableStateFlow<GarmeRiaScreenState>
) : Flow<GarmeRiaScreenState> by flow {
    var version: Int = 0

    /** The whole tooltip state (the tooltip screen resets it when it closes). */
    var value: GarmeRiaScreenState
        get() = flow.value
        set(state) {
            flow.value = state
        }

    /** [message] (the loading placeholder, or a result) comes after the task's hint row. */
    fun update(message: ChatTopic) = update(HintUpdateLambda(this, message))

    /** The loading placeholder goes; the hint row stays. */
    fun clear() = update { items -> items.filterNot { it is ChatItem.MessageItem && it.isLoading } }

    fun update(transform: (List<ChatItem>) -> List<ChatItem>) {
        // Bumped once before the loop, so every retry stamps items with the same version.
        version++
        do {
            val current = flow.value
            val currentItems = current.entries.toMutableList()
            // transform runs again whenever compareAndSet fails, so it must have no side effects.
            // It receives a copy of the entries.
            val next = transform(currentItems)
            val messageItems = next.filterIsInstance<ChatItem.MessageItem>()
            val readyForInput = messageItems.none { it.isLoading }
            // Non-message items are dropped, indices become 0..n-1 and loading flags are cleared.
            // readyForInput is read before the flags are cleared.
            val normalized = messageItems
                .mapIndexed { index, item ->
                    ChatItem.MessageItem(
                        index = index,
                        registered = version,
                        message = item.message,
                        isLoading = false
                    )
                }
                .toMutableList()

            // A trailing message of type 1 carries whether input is ready
            val updatedTail = normalized.lastOrNull()
            if (updatedTail is ChatItem.MessageItem && updatedTail.message.type == 1) {
                normalized.remove(updatedTail)
                normalized.add(updatedTail.copy(isLoading = readyForInput))
            }
        } while (
            !flow.compareAndSet(
                expect = current,
                update = current.copy(
                    entries = normalized,
                )
            )
        )
    }
}
