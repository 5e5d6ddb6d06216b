package data.messages

import app.repository.CountSinceContinuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The assistant chat's `messages` table (implemented by MessageDaoImpl). The second group names
 * the same queries as the repositories call them.
 */
interface HintDao {
    suspend fun insertMessage(message: ChatTopic)
    suspend fun insertMessages(messages: List<ChatTopic>)
    suspend fun deleteMessage(message: ChatTopic)
    /** Deletes every row but the first three (the welcome rows). */
    suspend fun trimOldMessages()
    /** Sets the text of the hint row (index Int.MAX_VALUE). */
    suspend fun updateLastMessageText(text: String)
    suspend fun getMessages(topicId: String): List<ChatTopic>
    suspend fun getAllMessages(): List<ChatTopic>
    suspend fun getOldestTopicId(): String?
    suspend fun getLastMessage(): ChatTopic?
    suspend fun getLastUserMessage(): ChatTopic?
    suspend fun getLastRobotMessage(): ChatTopic?
    suspend fun getMessageCount(): Int?
    fun countUserMessagesSince(since: Long, pContinuation: CountSinceContinuation): Any?

    suspend fun insert(message: ChatTopic) = insertMessage(message)
    suspend fun insertAll(messages: List<ChatTopic>) = insertMessages(messages)
    suspend fun getHint(): ChatTopic? = getLastMessage()
    suspend fun updateHint(hint: String) = updateLastMessageText(hint)
    suspend fun countMessages(): Int = getMessageCount() ?: 0
    suspend fun clearAll() = trimOldMessages()
    suspend fun getLatestPrompt(): String? = getOldestTopicId()
    suspend fun getLatestUserMessage(): ChatTopic? = getLastUserMessage()
    suspend fun getLatestBotResponse(): ChatTopic? = getLastRobotMessage()
    /** The reply being regenerated gives way to the new one. */
    suspend fun updateBotResponse(response: ChatTopic) = deleteMessage(response)
    suspend fun countRequestsSince(since: Long): Int =
        (suspendCoroutineUninterceptedOrReturn<Int?> { countUserMessagesSince(since, CountSinceContinuation(it)) }) ?: 0
}
