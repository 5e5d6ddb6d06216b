/*
 * Walks a chat item list from its end and returns a prefix of it, leaving the input list
 * untouched.
 */
package app.repository

import app.chat.ChatItem

// Drops the trailing message items that are still loading.
internal object TrimTrailingLambda : (List<ChatItem>) -> List<ChatItem> {
    override fun invoke(old: List<ChatItem>): List<ChatItem> {
        if (old.isEmpty()) return emptyList()
        val iterator = old.listIterator(old.size)
        while (iterator.hasPrevious()) {
            val previous = iterator.previous()
            if (previous is ChatItem.MessageItem && previous.isLoading) {
                continue
            }

            // After previous(), nextIndex() is the kept item's position, so [A, B, loading] gives
            // take(2) = [A, B].
            return old.take(iterator.nextIndex() + 1)
        }
        // Reached only when every item is loading.
        return emptyList()
    }
}
