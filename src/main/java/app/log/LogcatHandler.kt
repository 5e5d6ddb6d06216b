package app.log

import android.util.Log

/** Writes LogRouter's entries to logcat under [tag], with the throwable's stack trace if any. */
class LogcatHandler(val tag: String) {
    fun log(message: String, throwable: Throwable?, priority: Int) {
        val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
        Log.println(priority, tag, text)
    }
}

/** The handler for entries meant for the app's developer (LogCategory.USER). */
object DevLogHandlerFactory {
    const val TAG = "SdkLogs"

    fun create(): LogcatHandler = LogcatHandler(TAG)
}

/**
 * The handler for the SDK's own maintainer entries: only when that tag is enabled on the device
 * (`adb shell setprop log.tag.SdkInternal VERBOSE`), else null and those entries are dropped.
 */
object SdkLogHandlerFactory {
    const val TAG = "SdkInternal"

    fun create(): LogcatHandler? = if (Log.isLoggable(TAG, Log.VERBOSE)) LogcatHandler(TAG) else null
}
