package screens

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.view.View
import app.chat.GarmeRiaScreen
import app.chat.chatRepository
import app.chat.tracker
import kotlinx.coroutines.launch

/**
 * Clicks of the assistant chat's dialogs, by kind. 4: the clear-history dialog's confirm button:
 * the dialog closes, the tap is tracked and the history is cleared.
 */
class ScreenClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            4 -> (target as GarmeRiaScreen).run {
                dismissDialog()
                val event = AnalyticsEvent("openai_button_tapped", 4)
                event.putString("name", "clearchat")
                event.putString("screen_name", AnalyticsScreen.JALBEDOR_TEXT_CHAT.screenName)
                event.putString("session_id", viewModel.chatRepository.topicModel.getTopicId())
                viewModel.tracker.track(event)
                viewModel.viewModelScope.launch { viewModel.clearChatHistory() }
            }
            else -> throw IllegalArgumentException("Unknown click kind: $kind")
        }
    }
}
