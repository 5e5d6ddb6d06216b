/*
 * Reports a throwable as non-fatal by building a NonFatalReportTask with the caller's thread and
 * the current time, then handing it to the crash reporter's background worker, so the caller does
 * not wait. The companion forwards every call to one shared instance.
 */
package app.setup

import crashcore.NonFatalReportTask
import crashcore.WorkerCallable
import crashreport.CrashReporter

class CrashHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val controller = CrashReporter.getInstance().core.controller
        val thread = Thread.currentThread()
        val timestamp = System.currentTimeMillis()
        val task = NonFatalReportTask(controller, timestamp, throwable, thread)
        controller.backgroundWorker.submit(WorkerCallable(task))
    }

    companion object : (Throwable) -> Unit {
        @JvmField
        val instance: CrashHandler = CrashHandler()

        override fun invoke(throwable: Throwable) = instance(throwable)
    }
}
