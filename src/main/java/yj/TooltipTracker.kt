/*
 * Turns each assistant request and reply into one analytics event, keyed by task and session so
 * the two can be paired.
 */
package yj

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import com.jalbedor.garmeria.data.api.models.input.Usage

/** Logs the assistant's task requests and replies (rephrase, spellcheck, translate) as analytics events. */
class TooltipTracker(private val backend: AnalyticsBackend) {

    fun logTaskRequest(taskName: String, text: String, topicId: String, targetLanguage: String?) {
        backend.logEvent(AnalyticsEvent("openai_task_sent", 4).apply {
            putString("task", taskName)
            // Only the text's length is sent, never the text; note putInt takes the value before
            // the key, unlike putString.
            putInt(text.length, "char_count")
            putString("session_id", topicId)
            // The language key is left out when there is no target language.
            targetLanguage?.let { putString("language", it) }
        })
    }

    fun logTaskResponse(taskName: String, text: String, topicId: String, usage: Usage) {
        backend.logEvent(AnalyticsEvent("openai_task_received", 4).apply {
            putString("task", taskName)
            putInt(text.length, "char_count")
            putString("session_id", topicId)
            // Three token counts joined by '#' in the order total, prompt, completion, for example
            // "120#100#20".
            putString("extra", "${usage.totalTokens}#${usage.promptTokens}#${usage.completionTokens}")
        })
    }
}
