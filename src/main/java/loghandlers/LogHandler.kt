package loghandlers

/** Where a logger's entries go. [level] is an android.util.Log priority. */
interface LogHandler {
    fun handleLog(level: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>)
}
