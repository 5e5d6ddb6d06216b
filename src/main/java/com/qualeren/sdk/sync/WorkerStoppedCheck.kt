/*
 * Adapts a SyncWorker into a cancel signal that reports true once the worker is stopped.
 */
package com.qualeren.sdk.sync

internal class WorkerStoppedCheck(
    private val worker: SyncWorker,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return worker.isStopped
    }
}
