package app.repository

import analytics.AnalyticsEvent
import com.qualeren.sdk.internal.SdkConstants
import time.Timestamp
import time.TimeProvider
import logging.logger
import analytics.AnalyticsTracker
import storage.LocalStorage
import java.util.UUID

/**
 * Keeps the chat session's topic id and message index in local storage.
 */
class TopicModel(
    private val localStorage: LocalStorage,
    private val timeProvider: TimeProvider,
    private val analytics: AnalyticsTracker,
) {

    class SessionClosedException : Exception(
        "Session is closed"
    )

    /**
     * Only the close time is recorded. The topic id stays stored, so openChatSession can resume
     * it.
     */
    fun closeChatSession() {
        logger().d("TopicModel::closeChatSession")

        val now = System.currentTimeMillis()
        localStorage.setLong(
            key = KEY_CHAT_CLOSED_TIME,
            value = now
        )
    }

    /**
     * Keeps the stored topic unless none exists or the time since closeChatSession reaches
     * SdkConstants.timeout. Either case starts a new topic at index 0.
     */
    fun openChatSession() {

        val topicId = localStorage.getString(
            key = KEY_TOPIC_ID
        )

        if (topicId != null) {
            val chatClosedTime = localStorage.getLong(key = KEY_CHAT_CLOSED_TIME)
            val timeDiff = timeProvider.now() - Timestamp.fromDate(date = chatClosedTime)
            if (timeDiff >= SdkConstants.timeout) {
                startNewChatSession()
            }
        } else {
            startNewChatSession()
        }

        // Throws SessionClosedException if no message index is stored, even when the topic is
        // kept.
        logger().d("TopicModel::openChatSession: (topicId=${getTopicId()}, messageIndex=${localStorage.messageIndex ?: throw SessionClosedException()})")
    }

    fun startNewChatSession() {
        val topicId = UUID.randomUUID().toString()

        localStorage.messageIndex = 0

        localStorage.setString(
            key = KEY_TOPIC_ID,
            value = topicId
        )

        analytics.log(
            AnalyticsEvent("openai_start", 4).apply {
                addParam("session_id", topicId)
            }
        )
    }

    /**
     * Throws SessionClosedException until a topic id has been stored.
     */
    fun getTopicId(): String = localStorage.getString(
        key = KEY_TOPIC_ID
    ) ?: throw SessionClosedException()

    /**
     * Returns the current index and stores the next one. After a new session the first call
     * returns 0 and the second returns 1.
     */
    fun nextMessageIndex(): Int {
        val msgIndex = localStorage.messageIndex ?: throw SessionClosedException()
        localStorage.messageIndex = msgIndex + 1
        return msgIndex
    }

    /** The open session's topic id, as a property. */
    @get:JvmName("currentTopicId")
    val topicId: String get() = getTopicId()

    /** The topic of the hint row: the open session's. */
    fun topicText(): String = getTopicId()

    /** The topic id, sent as the events' session id. */
    fun currentSessionId(): String = getTopicId()

    /** The hint row's message number: after every other message of the topic. */
    fun topicIndex(): Int = Int.MAX_VALUE

    /** Starts a fresh session (after the history was cleared). */
    fun reset() = startNewChatSession()

    private companion object {
        private const val KEY_TOPIC_ID = "topic_id"
        private const val KEY_CHAT_CLOSED_TIME = "chat_closed_time"
    }
}
