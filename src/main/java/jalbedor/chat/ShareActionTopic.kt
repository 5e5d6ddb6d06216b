/*
 * Passes SHARE to the held TextItemViewHolder's onTextSelectorAction when invoked.
 */
package jalbedor.chat

import app.chat.TextSelectionAction

internal class ShareActionTopic(private val holder: TextItemViewHolder) :
    () -> Unit {
    override fun invoke() =
        holder.onTextSelectorAction(
            TextSelectionAction.SHARE
        )
}
