/*
 * Passes COPY to the held TextItemViewHolder's onTextSelectorAction when it is invoked.
 */
package jalbedor.chat

import app.chat.TextSelectionAction

internal class CopyActionTopic(private val holder: TextItemViewHolder) :
    () -> Unit {
    override fun invoke() =
        holder.onTextSelectorAction(
            TextSelectionAction.COPY
        )
}
