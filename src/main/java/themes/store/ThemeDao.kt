package themes.store

/**
 * The conversation list, its entries and topic ids may all be null.
 */
interface ThemeDao {

    // CONVERSATION
    val conversations: ArrayList<Conversation?>?

    fun getConversation(topicId: String?): Conversation?

    fun saveConversation(conversation: Conversation?)
}
