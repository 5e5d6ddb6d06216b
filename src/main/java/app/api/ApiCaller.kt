package app.api

import com.jalbedor.garmeria.data.api.models.input.Choice

/** The assistant's server as the repositories call it (implemented by GarmeRiaApiCaller). */
interface ApiCaller {
    /** The replies to a chat prompt, sorted by index; a failed request is a failed Result. */
    suspend fun getChoices(prompt: String, userId: String, topicId: String, recompose: Boolean): Result<List<Choice>>

    /** The reply of one task (rephrase, spellcheck, translate) on the given text; throws when it fails. */
    suspend fun fetchTooltip(action: String, query: String, userId: String, destLang: String?, topicId: String): Choice
}
