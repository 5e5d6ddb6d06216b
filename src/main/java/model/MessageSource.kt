package model

/** Who wrote a chat message, as the chat adapter tells its entries apart. */
enum class MessageSource {
    Assistant,
    Sender,
}
