/*
 * Passes OPEN to the TextItemHolder's selection callback when it is invoked.
 */
package jalbedor.chat

import app.chat.TextSelectionAction

internal class OpenSelectorAction(
    private val holder: TextItemHolder
) : () -> Unit {
    override fun invoke() {
        holder.onTextSelectorAction(TextSelectionAction.OPEN)
    }
}
