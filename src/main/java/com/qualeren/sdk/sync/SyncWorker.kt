/*
 * RetryWorker subclass that runs the sync of the one table named by the campaign-id input and
 * reports the outcome as a work Result. The id is matched against each SyncTable's campaignId.
 * SyncFactory builds the sync with the initial-sync input flag and a cancel signal that follows
 * the worker's isStopped. Exceptions from the sync are wrapped, logged and, when SyncConfiguration
 * is enabled, reported through trackError. The resulting event is then mapped to success or
 * failure output data.
 */
package com.qualeren.sdk.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.workers.RetryWorker
import components.From
import core.Sdk
import javax.inject.Inject
import work.WorkDataHelper

internal class SyncWorker(context: Context, params: WorkerParameters) : RetryWorker(context, params) {

    @Inject
    lateinit var syncConfiguration: SyncConfiguration

    @Inject
    lateinit var syncLog: SyncLog

    @Inject
    lateinit var syncFactory: SyncFactory

    override fun performWork(): Result {
        From.sync.inject(this)

        // A missing or unknown id throws out of performWork before the try block, so it is neither
        // logged nor turned into a SyncFailure here.
        val campaignId = inputData.getString("campaign-id")
            ?: throw MochaSdkException("No campaign id specified for SyncWorker")

        val campaign = SyncTable.values().find { it.campaignId == campaignId }
            ?: throw MochaSdkException("No campaign id specified for SyncWorker")

        val initialSync = inputData.getBoolean("initial-sync", false)

        syncLog.logInfo("$campaign (Started)")

        val result: SyncEvent =
            try {
                when {
                    // A worker that is already stopped skips the sync entirely. The cancellation
                    // is reported as success, so it is not treated as a failed run.
                    isStopped -> {
                        CancelledSyncEvent(campaign)
                    }
                    else -> {
                        syncFactory.create(campaign, initialSync, cancelSignal = { isStopped }).execute()
                    }
                }
            } catch (e: Exception) {
                val exception = MochaSdkException("Exception in SyncWorker/$campaign: ${e.message}", e)
                syncLog.logException(exception, "Error in sync")

                if (syncConfiguration.enabled) {
                    Sdk.instance().trackError(exception)
                }

                SyncFailure(campaign)
            }

        return when (result) {
            is CancelledSyncEvent -> {
                Result.success(WorkDataHelper.toWorkData(result.campaignId))
            }
            is SyncFailure -> {
                Result.failure(WorkDataHelper.toWorkData(result.campaignId))
            }
            is SyncSuccess -> {
                Result.success(WorkDataHelper.toWorkData(result.campaignId, updated = result.updated, initialSync = result.initialSync))
            }
            else -> Result.failure()
        }
    }
}
