/*
 * A function object that passes each throwable it receives to the logger.
 */
package app.emoji2

import app.util.AppLog

internal class ErrorReporter(
    private val logger: AppLog.DefaultLogger,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        logger.logThrowable(e)
    }
}
