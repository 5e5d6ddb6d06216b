package app.repository

import com.jalbedor.keyboard.R
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import data.messages.ChatTopic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GarmeRiaRepository(
    private val database: GarmeRiaDatabase,
    private val ioDispatcher: CoroutineDispatcher,
    private val topicModel: TopicModel,
    private val resourceResolver: ResourceResolver
) {
    /**
     * Inserts the welcome topic and returns the same instance that was stored.
     */
    suspend fun generateWelcomeMessage(): ChatTopic {
        return withContext(ioDispatcher) {
            val hint = ChatTopic.create(
                topic = topicModel.topicText(),
                topicId = topicModel.topicIndex(),
                hint = resourceResolver.context.getString(R.string.jalbedor_text_welcome_subtitle)
            )
            database.getDao().insert(hint)
            hint
        }
    }

    suspend fun getHintMessage(): ChatTopic? = withContext(ioDispatcher) {
        database.getDao().getHint()
    }

    suspend fun updateHintMessage(hint: String) = withContext(ioDispatcher) {
        database.getDao().updateHint(hint)
    }

    suspend fun canClearChatHistory(): Boolean = withContext(ioDispatcher) {
        // With three or fewer messages the history cannot be cleared.
        database.getDao().countMessages() > 3
    }

    suspend fun clearChatHistory() = withContext(ioDispatcher) {
        // Database rows are cleared first, then the topic model is reset, both on the IO
        // dispatcher.
        database.getDao().clearAll()
        topicModel.reset()
    }
}
