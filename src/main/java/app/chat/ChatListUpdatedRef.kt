/*
 * When invoked, launches ChatListUpdateTask on the view model's scope and dispatcher.
 */
package app.chat

import kotlinx.coroutines.launch

class ChatListUpdatedRef(
    val receiver: ChatViewModel,
) : () -> Unit  {
    override fun invoke() {
        receiver.scope.launch(receiver.dispatcher, block = ChatListUpdateTask(receiver, null))
    }
}
