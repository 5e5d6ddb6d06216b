package app.executor

import featurestore.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * After a task ran on one of the logging executors: the error it ended with, or the one a finished
 * Future holds (a Future's run() keeps it instead of throwing), is logged for the maintainers and
 * as telemetry. Cancelled futures are not errors.
 */
internal fun logFutureException(task: Runnable?, throwable: Throwable?, logger: Logger) {
    var error = throwable
    if (error == null && task is Future<*> && task.isDone) {
        try {
            task.get()
        } catch (e: CancellationException) {
            // Cancelled on purpose.
        } catch (e: ExecutionException) {
            error = e.cause ?: e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }
    if (error != null) {
        logger.logBatch(
            Logger.LogLevel.ERROR,
            listOf(Logger.LogCategory.MAINTAINER, Logger.LogCategory.TELEMETRY),
            "Uncaught error while running a background task",
            error
        )
    }
}
