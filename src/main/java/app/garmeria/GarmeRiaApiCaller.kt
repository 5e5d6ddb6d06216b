/*
 * Adapts the completion API to app.api.ApiCaller by wrapping each call in runCatching, reporting
 * token usage or the failure to analytics under the topic id, and reducing the response to
 * choices. Completions return a Result of choices ordered by index. Task calls also report request
 * and response to the tooltip tracker and yield only the first choice. Failures are decoded from
 * the HTTP error body with Moshi where possible.
 */
package app.garmeria

import analytics.AnalyticsEvent
import com.jalbedor.garmeria.data.api.models.input.Choice
import com.jalbedor.garmeria.data.api.models.input.Error
import com.jalbedor.garmeria.data.api.models.input.Result
import com.jalbedor.garmeria.data.api.models.output.Params
import com.jalbedor.garmeria.data.api.models.output.GarmeRiaPromptBody
import retrofit2.HttpException
import com.squareup.moshi.Moshi
import analytics.AnalyticsBackend as AnalyticsTracker
import yj.TooltipTracker

class GarmeRiaApiCaller constructor(
    private val api: GarmeRiaApi,
    private val analytics: AnalyticsTracker,
    private val tooltipAnalytics: TooltipTracker,
    private val moshi: Moshi
) : app.api.ApiCaller {

    override suspend fun getChoices(prompt: String, userId: String, topicId: String, recompose: Boolean) =
        prompt(prompt, userId, topicId, recompose)

    /**
     * Unlike getChoices, this throws: promptTask logs the failure first, then getOrThrow rethrows
     * it to the caller.
     */
    override suspend fun fetchTooltip(action: String, query: String, userId: String, destLang: String?, topicId: String) =
        promptTask(action, query, userId, destLang, topicId).getOrThrow()

    suspend fun prompt(
        text: String,
        userId: String,
        topicId: String,
        recompose: Boolean
    ): kotlin.Result<List<Choice>> {
        return runCatching {
            val reqBody = GarmeRiaPromptBody(text = text, recompose = recompose)
            val response = api.createCompletion(userId, reqBody)
            logTextReceived(response.result, topicId)
            // Choices are sorted ascending by index, so indices 2, 0, 1 come back as 0, 1, 2.
            response.result.choices.sortedWith(ChoiceIndexComparator())
        }.onFailure {
            logError(topicId, it)
        }
    }

    private class ChoiceIndexComparator : Comparator<Choice> {
        override fun compare(o1: Choice, o2: Choice): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    suspend fun promptTask(
        taskName: String,
        text: String,
        userID: String,
        targetLanguage: String?,
        topicId: String
    ): kotlin.Result<Choice> {
        return runCatching {

            // The request is logged before the network call, so it is recorded even when the call
            // fails.
            tooltipAnalytics.logTaskRequest(taskName, text, topicId, targetLanguage)

            // params stays null when no target language is given.
            val reqBody = GarmeRiaPromptBody(
                text = text,
                params = targetLanguage?.let { Params(targetLanguage) }
            )
            val response = api.createTask(taskName, userID, reqBody)
            tooltipAnalytics.logTaskResponse(taskName, text, topicId, response.result.usage)
            // An empty choices list makes first() throw NoSuchElementException. runCatching turns
            // it into a failure, and logError records it with the generic message because it is
            // not an HttpException.
            response.result.choices.first()
        }.onFailure {
            logError(topicId, it)
        }
    }

    private fun logTextReceived(result: Result, topicId: String) {
        // Measures the choice with the highest index, not the first. No choices, or null text,
        // gives 0.
        val textLen = (result.choices.maxByOrNull { it.index }?.text ?: "").length
        with(result.usage) {
            // Usage of 30 total, 10 prompt and 20 completion tokens gives "30#10#20".
            val tokens = String.format("%d#%d#%d", totalTokens, promptTokens, completionTokens)  // total, prompt, completion
            val event = AnalyticsEvent("openai_text_received", 4).apply {
                putInt(textLen, "char_count")
                putString("extra", tokens)
                putString("session_id", topicId)
            }
            analytics.logEvent(event)
        }
    }

    private fun logError(topicId: String, error: Throwable) {
        val errorMessage = runCatching {
            // Any non-HttpException fails this cast. That case, a missing body, unparsable JSON or
            // a null message each end as null and fall back to "an error occurred".
            val resp = (error as HttpException).response()
            val errBody = resp?.errorBody()
            val errJson = errBody?.string()
            val apiErrorAdapter = errJson?.let { moshi.adapter(Error::class.java) }
            val err = apiErrorAdapter?.fromJson(errJson)
            return@runCatching err?.error?.message
        }.getOrNull() ?: "an error occurred"

        val event = AnalyticsEvent("openai_error", 4).apply {
            putString("extra", errorMessage)
            putString("session_id", topicId)
        }
        analytics.logEvent(event)
    }
}
