/*
 * Exposes WorkManager status for sync work as LiveData. One query selects the unique work named
 * Sync-Refresher once it has SUCCEEDED or FAILED. The other selects work tagged MochaSdk-DiffSync
 * that SUCCEEDED. queryWorkInfo observes either query through the WorkManager instance for
 * context. Two observers receive this scheduler, and the trailing getters re-expose the queries
 * and observers under further names.
 */
package com.qualeren.sdk.sync

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.SUCCEEDED
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.qualeren.sdk.analytics.AnalyticsObserver
import com.qualeren.sdk.analytics.SyncListObserver

internal class SyncWorkScheduler(
    val context: Context,
    val syncLog: SyncLogger,
    @JvmField val syncWorkerLauncher: SyncScheduler
) {

    val refresherQuery = WorkQuery.Builder.fromUniqueWorkNames(listOf("Sync-Refresher")).apply {
        addStates(listOf(SUCCEEDED, FAILED))
    }.build()

    val diffSyncQuery = WorkQuery.Builder.fromTags(listOf("MochaSdk-DiffSync")).apply {
        addStates(listOf(SUCCEEDED))
    }.build()

    fun queryWorkInfo(query: WorkQuery): LiveData<List<WorkInfo>> =
        WorkManager.getInstance(context).getWorkInfosLiveData(query)

    /**
     * Property initialisers run in order, so both queries are already built when the observers
     * receive this.
     */
    val analyticsListenerA = AnalyticsObserver(this, 2)

    val analyticsListenerB = SyncListObserver(this, 1)

    // The names SyncRepository observes the finished refresh and diff-sync work under.
    fun statusLiveData(query: WorkQuery) = queryWorkInfo(query)
    /**
     * Each getter returns the same stored instance every time, not a new query or observer.
     */
    val campaignSyncName: WorkQuery get() = refresherQuery
    val onCampaignSyncComplete: AnalyticsObserver get() = analyticsListenerA
    val productsSyncName: WorkQuery get() = diffSyncQuery
    val onProductsSyncComplete: SyncListObserver get() = analyticsListenerB
}
