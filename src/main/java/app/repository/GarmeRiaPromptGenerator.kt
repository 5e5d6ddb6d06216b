/*
 * Builds a prompt query from stored messages on the IO dispatcher: it picks the label's messages,
 * trims them, and returns the last text alone plus all texts joined by "###".
 */
package app.repository

import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GarmeRiaPromptGenerator(
    private val database: GarmeRiaDatabase,
    private val ioDispatcher: CoroutineDispatcher,
) {

    data class Query(val latestPrompt: String, val fullPrompt: String)

    suspend fun generate(label: String, skipSystemMessages: Boolean): Query = withContext(ioDispatcher) {
        val latestPrompt = database.getDao().getLatestPrompt()
        val chat = database.getDao().getMessages(label).let {
            if (label != latestPrompt) {
                return@let it
            }
            // Only when the label matches the latest prompt are the first three messages skipped;
            // fewer than three leaves an empty list.
            it.drop(3)
        }
        // Trailing kind-1 messages are cut off when skipSystemMessages is set
        val startIndex = chat.indexOfLast { !(skipSystemMessages && it.kind == 1) } + 1
        val entries = chat.take(startIndex)
        return@withContext Query(
            latestPrompt = entries.lastOrNull()?.text ?: "",
            fullPrompt = entries.joinToString(separator = "###") { it.text }
        )
    }

}
