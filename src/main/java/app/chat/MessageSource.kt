package app.chat

/** Who wrote a chat message: the assistant (sender 1) or the user (sender 2). */
enum class MessageSource { Bot, User }
