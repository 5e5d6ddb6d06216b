/*
 * When invoked, enqueues one request as uniquely named work, keeping existing work with the same
 * name under the KEEP policy. It builds a continuation on the WorkManager instance and runs the
 * enqueue synchronously on the calling thread, reporting the outcome through the given operation.
 */
package app.worker

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.EnqueueRunnable

internal class EnqueueUniqueWork(
    private val request: WorkRequest,
    private val database: WorkManagerImpl,
    private val workName: String,
    private val callback: OperationImpl,
) : () -> Unit {
    override fun invoke() {
        val workSpec = listOf(request)
        val operation = WorkContinuationImpl(database, workName, ExistingWorkPolicy.KEEP, workSpec)
        val runnable = EnqueueRunnable(operation, callback)
        runnable.run()
    }
}
