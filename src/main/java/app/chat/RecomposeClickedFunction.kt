/*
 * A click handler that launches in the view model scope on the main dispatcher. It asks the chat
 * model to recompose and tracks an analytics event carrying the message's topic id. It then shows
 * loading while it fetches recomposed bot responses. On success the shown messages are replaced;
 * on failure the original user message is appended again.
 */
package app.chat

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import kotlinx.coroutines.launch

internal class RecomposeClickedFunction(
    private val viewModel: GarmeRiaScreenViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(context = viewModel.mainDispatcher) {
            // A null result ends the coroutine without tracking, loading or any repository call.
            val userMessageItem = viewModel.chatModel.recomposeMessage() ?: return@launch
            val sessionId = userMessageItem.message.topicId
            val analyticsEvent = AnalyticsEvent("openai_button_tapped", 4)
            analyticsEvent.putString("name", "recompose")
            analyticsEvent.putString("screen_name", AnalyticsScreen.OPENAI.screenName)
            analyticsEvent.putString("session_id", sessionId)
            viewModel.analytics.track(event = analyticsEvent)
            viewModel.setLoading(isLoading = true)
            val recomposedMessages = viewModel.chatRepository.recomposeBotResponses()
            recomposedMessages.onSuccess { messages ->
                AppLogger.get().debug("recomposed messages=${messages.joinToString()}")
                viewModel.setLoading(isLoading = false)
                viewModel.chatModel.setMessages(messages)
            }.onFailure { error ->
                AppLogger.get().warn(error, "failed to recompose")
                // Loading is turned off on both paths before the chat model changes.
                viewModel.setLoading(isLoading = false)
                viewModel.chatModel.appendUserMessage(userMessageItem.message)
            }
        }
    }
}
