package app.repository

/** The update step of a hint change: the stored hint row gets the new text. */
class UpdateHintMessageContinuation(
    private val repository: GarmeRiaRepository,
    private val hint: String,
) {
    suspend fun run() = repository.updateHintMessage(hint)
}
