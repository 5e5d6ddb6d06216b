/*
 * Passes SELECT_ALL to the TextItemHolder's selection callback each time it is invoked.
 */
package jalbedor.chat

import app.chat.TextSelectionAction

internal class SelectAllSelectorAction(
    private val holder: TextItemHolder
) : () -> Unit {
    override fun invoke() {
        holder.onTextSelectorAction(TextSelectionAction.SELECT_ALL)
    }
}
