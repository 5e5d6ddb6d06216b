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

    private val oneShotTag = ThreadLocal<String?>()

    /** Timber-style: the next message is logged under [tag] instead of "Mocha". */
    @JvmStatic fun tag(tag: String) { oneShotTag.set(tag) }

    private fun next(): String = (oneShotTag.get() ?: tag).also { oneShotTag.remove() }

    @JvmStatic fun log(message: String) { Log.i(next(), message) }
    @JvmStatic fun d(message: String) { Log.d(next(), message) }
    @JvmStatic fun i(message: String) { Log.i(next(), message) }
    @JvmStatic fun e(message: String) { Log.e(next(), message) }
    @JvmStatic fun debug(message: String) { Log.d(next(), message) }
    @JvmStatic fun verbose(message: String) { Log.v(next(), message) }
    @JvmStatic fun info(message: String) { Log.i(next(), message) }
    @JvmStatic fun warn(message: String) { Log.w(next(), message) }
    @JvmStatic fun error(message: String) { Log.e(next(), message) }
    @JvmStatic fun error(throwable: Throwable) { Log.e(next(), throwable.message, throwable) }
    @JvmStatic fun d(throwable: Throwable, message: String) { Log.d(next(), message, throwable) }
    @JvmStatic fun i(throwable: Throwable, message: String) { Log.i(next(), message, throwable) }
    @JvmStatic fun error(throwable: Throwable, message: String) { Log.e(next(), message, throwable) }
}
