/*
 * Builds the chat messages for the rephrase, spellcheck and translate prompts. executeTooltipTask
 * runs on the IO dispatcher and first checks the rate limiter. It then prunes registered requests
 * at the current time, fetches a completion through ApiCaller and wraps its text in a type 1
 * ChatTopic. Any thrown error, including the rate-limit exception, comes back as a failed Result.
 * getTooltipText builds the type 0 action message. Both read the topic id from TopicModel, so an
 * open session is required or SessionClosedException is thrown, escaping only from getTooltipText.
 */
package app.repository

import app.api.ApiCaller
import analytics.AnalyticsEvent
import android.content.Context
import assist.AssistPrompt
import com.qualeren.sdk.internal.SdkConstants
import com.jalbedor.keyboard.R
import data.messages.ChatTopic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import yj.GarmeRiaAnalytics
import storage.LocalStorage
import yj.RateLimitException

internal class GarmeRiaTooltipsRepository(
    private val context: Context,
    private val apiCaller: ApiCaller,
    private val localStorage: LocalStorage,
    private val ioDispatcher: CoroutineDispatcher,
    private val rateLimiter: GarmeRiaRateLimiter,
    val topicModel: TopicModel,
    private val analytics: GarmeRiaAnalytics
) {

    /**
     * Only the three Cached origins block; the matching limit text and session id are tracked as
     * an error event before throwing.
     */
    private suspend fun checkRateLimit() {
        val origin = rateLimiter.checkChatAvailability()
        if (
            origin in listOf(
                Origin.Cached.CachedFirst,
                Origin.Cached.CachedSecond,
                Origin.Cached.CachedThird
            )
        ) {
            val sessionId = topicModel.getTopicId()
            val errorMessage = when (origin as Origin.Cached) {
                Origin.Cached.CachedFirst -> "Limit exceeded: 2 req/s"
                Origin.Cached.CachedSecond -> "Limit exceeded: 10 req/m"
                Origin.Cached.CachedThird -> "Limit exceeded: 50 req/h"
            }
            analytics.tracker.track(
                AnalyticsEvent("openai_error", 4).apply {
                    addParam("session_id", sessionId)
                    addParam("extra", errorMessage)
                }
            )
            throw RateLimitException("Rate limit exceeded: $origin")
        }
    }

    suspend fun executeTooltipTask(
        task: AssistPrompt,
    ): Result<ChatTopic> = withContext(ioDispatcher) {
        runCatching {
            checkRateLimit()
            // Pruning happens only once the limit check has passed.
            rateLimiter.pruneRegisteredRequests(System.currentTimeMillis())
            // destLang is filled only for TranslatePrompt, looked up by the stored language code;
            // other prompts send null.
            val completions = apiCaller.fetchTooltip(
                action = task.action,
                query = task.prompt,
                userId = localStorage.getUserId(),
                destLang = (task as? AssistPrompt.TranslatePrompt)
                    ?.let { SdkConstants.LanguageNames.languageNames[localStorage.getLanguageCode()] },
                topicId = topicModel.getTopicId()
            )
            ChatTopic.create(
                topicId = topicModel.getTopicId(),
                type = 1,
                msg = completions.text
            )
        }
    }

    fun getTooltipText(
        tooltipTask: AssistPrompt
    ): ChatTopic {
        // This when has no else, so every AssistPrompt subtype needs its own branch here.
        val message = when (tooltipTask) {
            is AssistPrompt.RephrasePrompt -> context.getString(R.string.rephrase_action_message)
            is AssistPrompt.SpellcheckPrompt -> context.getString(R.string.spellcheck_action_message)
            is AssistPrompt.TranslatePrompt -> ""
        }
        return ChatTopic.create(
            topicId = topicModel.getTopicId(),
            type = 0,
            msg = message,
        )
    }
}
