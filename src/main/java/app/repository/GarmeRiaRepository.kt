/*
 * Runs the chat: rows are stored through the database DAO, bot replies come from ApiCaller, and
 * TopicModel supplies the topic id and the next message index. Most suspend methods switch to
 * ioDispatcher, and those returning Result catch failures with runCatching instead of throwing. A
 * reply request builds a prompt from stored history, tracks an analytics event, calls the API and
 * inserts each returned choice as a row.
 */
package app.repository

import ads.AdLog
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.api.ApiCaller
import app.chat.ContextHolder
import storage.LocalStorage
import com.jalbedor.keyboard.R
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import data.messages.ChatTopic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GarmeRiaRepository(
  private val apiCaller: ApiCaller,
  private val localStorage: LocalStorage,
  val ioDispatcher: CoroutineDispatcher,
  private val database: GarmeRiaDatabase,
  private val resourceResolver: ContextHolder,
  val topicModel: TopicModel,
  private val analytics: AnalyticsTracker,
) {

  suspend fun getBotResponses(): Result<List<ChatTopic>> = withContext(ioDispatcher) {
    return@withContext runCatching {
      getBotResponsesList(recompose = false)
    }
  }

  /**
   * Doesn't switch dispatcher itself, so it runs on the caller's context. getBotResponses and
   * recomposeBotResponses call it on ioDispatcher.
   */
  suspend fun getBotResponsesList(recompose: Boolean): List<ChatTopic> {
    val topicId = topicModel.getTopicId()
    val promptGenerator = GarmeRiaPromptGenerator(database, ioDispatcher)
    val prompt = promptGenerator.generate(topicId, recompose)
    AdLog.get().debug("getBotResponsesList for: ${prompt.fullPrompt}")
    // The char_count sent is the length of the latest prompt only, not of the full prompt.
    val userMessageLength = prompt.latestPrompt.length
    analytics.track(
      AnalyticsEvent("openai_text_sent")
        .also {
          it.putInt(userMessageLength, "char_count")
          it.putString("session_id", topicId)
        })

    // getOrThrow rethrows an API failure. Otherwise each choice becomes its own row, calling
    // nextMessageIndex once per choice, and the rows are inserted before the list is returned.
    return apiCaller.getChoices(
      prompt = prompt.fullPrompt,
      userId = localStorage.getUserId(),
      topicId = topicId,
      recompose = recompose
    ).getOrThrow().map { choice ->
      ChatTopic.from(
        topicId = topicModel.getTopicId(),
        currentChatMessageNumber = topicModel.nextMessageIndex(),
        message = choice.text
      )
    }.also { database.getDao().insertAll(it) }
  }

  suspend fun getMessages(): Result<List<ChatTopic>> = withContext(ioDispatcher) {
    return@withContext runCatching {
      // Seeding runs only on an empty table. A welcome row at index 0 and an empty row at
      // Int.MAX_VALUE are inserted together.
      database.getDao().getAllMessages()
        .ifEmpty {
          val topicId = topicModel.getTopicId()
          val welcomeMessage = resourceResolver.context.getString(R.string.jalbedor_text_welcome_title)
          listOf(
            ChatTopic.from(
              topicId = topicId,
              currentChatMessageNumber = 0,
              message = welcomeMessage
            ),
            ChatTopic.from(
              topicId = topicId,
              currentChatMessageNumber = Int.MAX_VALUE,
              message = ""
            ),
          ).apply {
            database.getDao().insertAll(this)
          } + generateWelcomeMessage() // the third welcome row (prompts skip, clearing keeps three)
        }
    }
  }

  suspend fun openChatSession(): Result<Unit> = withContext(ioDispatcher) {
    return@withContext runCatching { topicModel.openChatSession() }
  }

  suspend fun recomposeBotResponses(): Result<List<ChatTopic>> = withContext(ioDispatcher) {
    return@withContext runCatching {
      // A latest user message and a latest bot response must both exist. A missing one throws
      // inside runCatching and comes back as a failed Result.
      val userMessage = database.getDao().getLatestUserMessage()
        ?: throw IllegalArgumentException("No user message to recompose from")
      val robotResponse = database.getDao().getLatestBotResponse()
        ?: throw IllegalArgumentException("No robot response to recompose from")

      AdLog.get().debug("recomposing:\n\tuser: $userMessage\n\trobot: $robotResponse")
      getBotResponsesList(recompose = true).also {
        // The previous bot response is updated only after new responses were fetched and inserted,
        // so a failed API call leaves it unchanged.
        database.getDao().updateBotResponse(robotResponse)
      }
    }
  }

  suspend fun saveUserMessage(message: String): Result<ChatTopic> = withContext(ioDispatcher) {
    return@withContext runCatching {
      ChatTopic(
        0,
        topicModel.getTopicId(),
        topicModel.nextMessageIndex(),
        System.currentTimeMillis(),
        2,
        message
      ).apply {
        database.getDao().insert(this)
      }
    }
  }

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
        // Needs more than three rows, the number getMessages seeds into an empty table.
        database.getDao().countMessages() > 3
    }

    suspend fun clearChatHistory() = withContext(ioDispatcher) {
        database.getDao().clearAll()
        // reset runs only after clearAll returns, so it is skipped if clearAll throws.
        topicModel.reset()
    }

    /** The chat's topic, whose id is sent as the events' session id. */
    val session: TopicModel get() = topicModel
}
