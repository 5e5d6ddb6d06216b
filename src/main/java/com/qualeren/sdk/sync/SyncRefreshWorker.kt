/*
 * WorkManager worker that runs one sync of SyncTable.CONFIG through SyncFactory and turns the
 * outcome into a work Result. Dependencies are injected at the start of doWork, before any
 * injected field is read. Only a SyncSuccess yields success, with an initial-sync flag in the
 * output data. Exceptions are logged and become a SyncFailure, which, like any other event, yields
 * failure with no output.
 */
package com.qualeren.sdk.sync

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.data.SyncTable
import components.From
import javax.inject.Inject

internal class SyncRefreshWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var preferences: SdkPreferences

    @Inject
    lateinit var syncLog: SyncLog

    @Inject
    lateinit var syncFactory: SyncFactory

    override fun doWork(): Result {
        val campaign = SyncTable.CONFIG

        From.sync.inject(this)

        syncLog.logDebug("SyncRefreshWorker doWork")

        // This is read before the sync runs, so it reflects the state before this run: with no
        // stored client_config-sync preference, the output reports initial-sync = true.
        val initialSync = preferences.getSyncPreference("client_config-sync") == null

        val result: SyncEvent =
            try {
                // The cancel signal always answers false, so stopping this worker is never seen by
                // the sync.
                val sync = syncFactory.create(campaign, false, cancelSignal = { false })
                sync.execute()
            } catch (e: Exception) {
                syncLog.logException(e, "Exception in SyncRefreshWorker")
                SyncFailure(campaign)
            }

        syncLog.logDebug("SyncRefreshWorker result=$result")

        return when (result) {
            is SyncSuccess -> {
                Result.success(
                    workDataOf(
                        "initial-sync" to initialSync
                    )
                )
            }
            else -> Result.failure()
        }
    }
}
