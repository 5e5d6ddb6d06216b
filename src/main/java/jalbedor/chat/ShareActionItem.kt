/*
 * Passes SHARE to the holder's text-selection callback when invoked, so it can serve as a click
 * handler.
 */
package jalbedor.chat

import app.chat.TextSelectionAction

internal class ShareActionItem(
    private val holder: TextItemHolderWithCallbacks
) : () -> Unit {
    override fun invoke() {
        return holder.onTextSelectorAction(
            TextSelectionAction.SHARE
        )
    }
}
