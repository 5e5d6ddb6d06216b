package data.messages

/**
 * Small text helpers shared by generated code: message text joined with a value, string builders
 * started with a prefix, and the stored name of a chat message's sender (1 = robot, 2 = user,
 * the values the message queries compare against).
 */
object MessageFormatter {

    @JvmStatic
    fun format(message: String, value: Any?): String = message + value

    @JvmStatic
    fun concat(message: String, value: Any?): String = message + value

    @JvmStatic
    fun format(sender: Int): String = when (sender) {
        1 -> "robot"
        2 -> "user"
        else -> throw IllegalArgumentException("unknown sender $sender")
    }

    @JvmStatic
    fun builderOf(prefix: String): StringBuilder = StringBuilder(prefix)

    @JvmStatic
    fun startBuilder(prefix: String): StringBuilder = StringBuilder(prefix)
}
