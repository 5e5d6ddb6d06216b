/*
 * Passes SELECT_ALL to the held TextItemViewHolder's onTextSelectorAction when invoked.
 */
package jalbedor.chat

import app.chat.TextSelectionAction

internal class SelectAllActionTopic(private val holder: TextItemViewHolder) :
    () -> Unit {
    override fun invoke() =
        holder.onTextSelectorAction(
            TextSelectionAction.SELECT_ALL
        )
}
