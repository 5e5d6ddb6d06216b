/*
 * Base Worker that runs the subclass's performWork and turns every outcome other than success into
 * a retry. It gives up with failure only once the attempt count passes a cap taken from the input
 * data.
 */
package com.qualeren.sdk.internal.framework.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

internal abstract class RetryWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    abstract fun performWork(): Result

    final override fun doWork(): Result {
        // The cap applies only when "max-retries" is stored as an Int and defaults to 1.
        // runAttemptCount starts at 0, so with the default, attempts 0 and 1 run and attempt 2
        // fails.
        val maxRetries = (inputData.keyValueMap["max-retries"] as? Int) ?: 1
        if (runAttemptCount > maxRetries) return Result.failure()

        return try {
            // A Result.failure() from performWork also becomes a retry, so only the attempt cap
            // ever ends the work as failed.
            performWork().let { if (it is Result.Success) it else Result.retry() }
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
