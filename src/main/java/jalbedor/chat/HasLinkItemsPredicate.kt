/*
 * Returns true if the adapter's current list has any message item that is still loading. Returns
 * false for an empty list.
 */
package jalbedor.chat

import app.chat.ChatItem

internal class HasLinkItemsPredicate(
    private val viewModel: ChatAdapter
) : () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.differ.currentList.any { item ->
            item is ChatItem.MessageItem && item.isLoading
        }
    }
}
