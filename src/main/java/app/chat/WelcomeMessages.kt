package app.chat

import app.repository.GarmeRiaRepository
import data.messages.ChatTopic

/**
 * The stored hint row of the chat; before one is stored, an empty hint at index -1, which matches no
 * shown message (nothing is replaced).
 */
internal suspend fun getHintMessage(repository: GarmeRiaRepository): ChatTopic =
    repository.getHintMessage()
        ?: ChatTopic(0, repository.topicModel.getTopicId(), -1, System.currentTimeMillis(), 1, "")

/** Stores the welcome hint of the current topic and returns it. */
internal suspend fun generateWelcomeMessage(repository: GarmeRiaRepository): ChatTopic =
    repository.generateWelcomeMessage()
