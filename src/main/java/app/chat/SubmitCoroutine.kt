/*
 * Sends the submitted text first, then checks the rate limiter. Only the three listed cached
 * origins lead to tracking, and each maps to its own limit description. That text is sent with the
 * current topic id as an openai_error event; any other state ends the call without tracking.
 */
package app.chat

import analytics.AnalyticsEvent
import app.repository.Origin

internal class SubmitCoroutine(
    private val submittedText: String,
    private val viewModel: GarmeRiaScreenViewModel
) {
    suspend operator fun invoke() {
        viewModel.sendMessage(submittedText)
        val limitState = viewModel.rateLimiter.checkChatAvailability()
        if (limitState in listOf(
                Origin.Cached.CachedThird,
                Origin.Cached.CachedSecond,
                Origin.Cached.CachedFirst
            )
        ) {
            val sessionId = viewModel.chatRepository.topicModel.getTopicId()
            // The cast holds because the list check admits only Cached values; for example,
            // CachedSecond yields the 10 req/m text.
            val contentDescription = when (limitState as Origin.Cached) {
                Origin.Cached.CachedThird -> "Limit exceeded: 2 req/s"
                Origin.Cached.CachedSecond -> "Limit exceeded: 10 req/m"
                Origin.Cached.CachedFirst -> "Limit exceeded: 50 req/h"
            }
            val analyticsEvent = AnalyticsEvent("openai_error", 4)
            analyticsEvent.putString("extra", contentDescription)
            analyticsEvent.putString("session_id", sessionId)
            viewModel.analytics.track(analyticsEvent)
        }
    }
}
