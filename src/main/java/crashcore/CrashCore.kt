package crashcore

import android.util.Log
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Core of the crash reporter; holds the controller that records reports. */
class CrashCore {
    val controller = CrashController()
}

/**
 * Records crash reports: each report goes to the log and, once a folder is set (the app's files
 * folder), to a file of its own under crash-reports/. Reports are written one at a time on
 * [backgroundWorker], never on the thread that failed.
 */
class CrashController {
    val backgroundWorker: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "crash-reports").apply { isDaemon = true }
    }

    @Volatile
    var reportsDir: File? = null

    /** Reports written so far, newest last (what a report screen or a test can read). */
    val reports: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    fun writeReport(kind: String, timestamp: Long, throwable: Throwable, thread: Thread) {
        val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
        val report = "$kind at $timestamp on thread \"${thread.name}\": $trace"
        reports.add(report)
        Log.e("CrashReporter", report)
        reportsDir?.let { dir ->
            dir.mkdirs()
            File(dir, "$kind-$timestamp.txt").writeText(report)
        }
    }
}

/** Writes one non-fatal error report; run on the controller's background worker. */
class NonFatalReportTask(
    private val controller: CrashController,
    private val timestamp: Long,
    private val throwable: Throwable,
    private val thread: Thread
) : Runnable {
    override fun run() {
        controller.writeReport("non-fatal", timestamp, throwable, thread)
    }
}

/** Hands a task to an executor as a Callable. */
class WorkerCallable(private val task: Runnable) : java.util.concurrent.Callable<Unit> {
    override fun call() {
        task.run()
    }
}
