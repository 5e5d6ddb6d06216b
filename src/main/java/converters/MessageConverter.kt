package converters

/** Reads the stored sender name of a chat message back (the inverse of MessageFormatter.format). */
class MessageConverter {
    companion object {
        @JvmStatic
        fun parseSender(sender: String?): Int = when (sender) {
            "robot" -> 1
            "user" -> 2
            else -> 0
        }
    }
}
