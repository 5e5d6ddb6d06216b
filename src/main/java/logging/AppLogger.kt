package logging

import android.util.Log

/**
 * The app's logger: writes to logcat under one tag. `logger` and `instance` name the same object
 * for callers that reach it through them.
 */
object AppLogger {
    const val tag = "Mocha"

    @JvmField
    val logger: AppLogger = this

    @JvmField
    val instance: AppLogger = this

    @JvmStatic fun log(message: String) { Log.i(tag, message) }
    @JvmStatic fun d(message: String) { Log.d(tag, message) }
    @JvmStatic fun i(message: String) { Log.i(tag, message) }
    @JvmStatic fun e(message: String) { Log.e(tag, message) }
    @JvmStatic fun debug(message: String) { Log.d(tag, message) }
    @JvmStatic fun verbose(message: String) { Log.v(tag, message) }
    @JvmStatic fun info(message: String) { Log.i(tag, message) }
    @JvmStatic fun warn(message: String) { Log.w(tag, message) }
    @JvmStatic fun error(message: String) { Log.e(tag, message) }
    @JvmStatic fun error(throwable: Throwable) { Log.e(tag, throwable.message, throwable) }
    @JvmStatic fun d(throwable: Throwable, message: String) { Log.d(tag, message, throwable) }
    @JvmStatic fun i(throwable: Throwable, message: String) { Log.i(tag, message, throwable) }
}
