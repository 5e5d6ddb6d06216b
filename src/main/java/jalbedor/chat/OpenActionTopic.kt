/*
 * Passes OPEN to the held TextItemViewHolder's onTextSelectorAction each time it is invoked.
 */
package jalbedor.chat

import app.chat.TextSelectionAction

internal class OpenActionTopic(private val holder: TextItemViewHolder) :
    () -> Unit {
    override fun invoke() {
        return holder.onTextSelectorAction(
            TextSelectionAction.OPEN
        )
    }

}
