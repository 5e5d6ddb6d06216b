/*
 * Handles paste-above on a message entry: logs an openai_button_tapped event with the topic id,
 * launches PasteAboveTask, then fills the editor with the message text.
 */
package app.chat

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import kotlinx.coroutines.launch

class PasteAboveAction(
    val owner: GarmeRiaScreen,
) : (ChatItem) -> Unit  {
    override fun invoke(entry: ChatItem) {
        (entry as ChatItem.MessageItem).let {
            val viewModel = owner.viewModel
            val message = it.message
            val event = AnalyticsEvent("openai_button_tapped")
            event.put("name", "pasteabove")
            event.put("screen_name", AnalyticsScreen.JALBEDOR_TEXT.screenName)
            event.put("session_id", message.topicId)
            viewModel.tracker.track(event)
            viewModel.scope.launch(viewModel.dispatcher, block = PasteAboveTask(viewModel, null))
            val editor = owner.editor
            // Clearing first leaves the editor holding only the message text.
            editor.clear()
            editor.setText(message.text)
        }
    }
}
