/*
 * Thread pool that, after each task, hands the task and any thrown error to logFutureException. It
 * keeps one core thread and adds threads up to maximumPoolSize only when the supplied deque
 * refuses a task.
 */
package app.executor

import app.log.LogRouter
import featurestore.Logger
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class LoggingThreadPoolExecutor(
    maximumPoolSize: Int,
    keepAliveTime: Long,
    unit: TimeUnit,
    workQueue: LinkedBlockingDeque<Runnable>,
    logger: LogRouter,
) : ThreadPoolExecutor(1, maximumPoolSize, keepAliveTime, unit, workQueue) {

    val logger: Logger = logger

    override fun afterExecute(r: Runnable?, t: Throwable?) {
        super.afterExecute(r, t)
        logFutureException(r, t, logger)
    }
}
