/*
 * Single-thread scheduled executor that, after each task, hands the task and any thrown error to
 * logFutureException.
 */
package app.executor

import app.log.LogRouter
import featurestore.Logger
import java.util.concurrent.ScheduledThreadPoolExecutor

class LoggingScheduledExecutor(
    logger: LogRouter,
) : ScheduledThreadPoolExecutor(1) {

    val logger: Logger = logger

    override fun afterExecute(r: Runnable?, t: Throwable?) {
        super.afterExecute(r, t)
        logFutureException(r, t, logger)
    }
}
