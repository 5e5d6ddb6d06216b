/*
 * Copies a message entry's text to the clipboard and records a Copy action under the message's
 * topic id.
 */
package app.chat

import android.content.ClipData
import analytics.AnalyticsTracker

class CopyEntryAction(
    val owner: GarmeRiaScreen,
) : (ChatItem) -> Unit  {
    override fun invoke(entry: ChatItem) {
        (entry as ChatItem.MessageItem).let {
            val message = it.message
            // If the clipboard is null, nothing is copied, but the Copy action on the next line is
            // still tracked.
            owner.clipboard?.setPrimaryClip(ClipData.newPlainText("Wordsmith", message.text))
            owner.viewModel.tracker.trackAction(AnalyticsTracker.Action.Copy, message.topicId)
        }
    }
}
