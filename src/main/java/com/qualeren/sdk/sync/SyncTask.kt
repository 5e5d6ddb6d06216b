/*
 * Base sync job; isCancelled re-evaluates cancelSignal on every call.
 */
package com.qualeren.sdk.sync

internal abstract class SyncTask(
    private val cancelSignal: () -> Boolean
) {
    abstract fun execute(): SyncEvent
    fun isCancelled(): Boolean = cancelSignal()
}
