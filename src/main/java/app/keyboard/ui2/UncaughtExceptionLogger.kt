package app.keyboard.ui2

import app.util.AppLog
import crashreport.CrashReporter
import java.util.concurrent.TimeUnit

/**
 * Default handler for uncaught exceptions: logs the exception through the app's own handlers
 * (AppLog, whose error handler is the crash reporter), then hands it on to the handler that was
 * in place before, which ends the process as usual.
 */
class UncaughtExceptionLogger(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            AppLog.logThrowable(throwable)
            // The report is written on the reporter's worker: wait for it before the process ends.
            CrashReporter.getInstance().core.controller.backgroundWorker.submit {}.get(2, TimeUnit.SECONDS)
        } catch (ignored: Throwable) {
        }
        previous?.uncaughtException(thread, throwable)
    }
}
