/*
 * Passes SHARE to the TextItemHolder's selection callback when it is invoked.
 */
package jalbedor.chat

import app.chat.TextSelectionAction

internal class ShareSelectorAction(
    private val holder: TextItemHolder
) : () -> Unit {
    override fun invoke() {
        holder.onTextSelectorAction(TextSelectionAction.SHARE)
    }
}
