package app.repository

/** The clear step of the chat's clear-history confirmation: rows cleared, topic reset. */
class ClearChatHistoryContinuation(private val repository: GarmeRiaRepository) {
    suspend fun run() = repository.clearChatHistory()
}
