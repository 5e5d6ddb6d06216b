/*
 * Builds and enqueues WorkManager requests for the sync pipeline. Diff syncs get one one-time
 * SyncWorker job per data type. A single SyncRefreshWorker job named Sync-Refresher starts after a
 * delay computed by SyncDependencies. Named jobs use the KEEP policy, so a new request is dropped
 * while one with the same name is still unfinished. cancelAllSyncWork removes the sync jobs by
 * unique name and by the shared MochaSdk-Sync tag.
 */
package com.qualeren.sdk.sync

import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import androidx.work.workDataOf
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.workers.WorkManagerHolder
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Simple abstraction to enqueue sync work manager job in different configurations.
 */
internal class SyncScheduler(
    val syncLog: SyncLogger,
    val workerLauncher: WorkManagerHolder,
    val syncDelayCalculator: SyncDependencies,
) {

    /** The work manager holder, under the name the Java observers read it (AnalyticsObserver). */
    @JvmField
    val workManagerHolder: WorkManagerHolder = workerLauncher

    /**
     * Enqueues one SyncWorker run for dataType. Its input data carries campaign-id, initial-sync
     * and a max-retries value of 2.
     */
    fun enqueueDiffSync(dataType: SyncTable, initialSyncSequence: Boolean) {
        syncLog.logInfo("$dataType (beginDiffSyncWork, initialSyncSequence=$initialSyncSequence)")

        val backoffPolicy = BackoffPolicy.EXPONENTIAL
        val backoffDelayMillis = WorkRequest.MIN_BACKOFF_MILLIS
        val maxBackoffDelayMillis = WorkRequest.MAX_BACKOFF_MILLIS
        // Twelve hours is 43,200,000 ms, which is above WorkManager's five-hour
        // MAX_BACKOFF_MILLIS, so the clamp below gives a starting backoff of 18,000,000 ms.
        val backoffMaxDelay = Duration.ofHours(12)
        // setOfNotNull drops the per-type tag when workName is null, so such work carries only the
        // two shared tags.
        val workRequestTag = setOfNotNull("MochaSdk-Sync", "MochaSdk-DiffSync", dataType.workName)
        val worker = SyncWorker::class.java
        val workData = workDataOf("campaign-id" to dataType.id, "initial-sync" to initialSyncSequence)
        // An initial sync runs on any connection regardless of battery. Later syncs wait for an
        // unmetered network and a battery that is not low.
        val networkType = if (initialSyncSequence) {
            NetworkType.CONNECTED
        } else NetworkType.UNMETERED
        // The backoff delay is clamped to the range WorkManager accepts.
        val work: WorkRequest = OneTimeWorkRequest.Builder(worker)
            .setBackoffCriteria(
                backoffPolicy,
                backoffMaxDelay.toMillis().coerceIn(backoffDelayMillis, maxBackoffDelayMillis),
                TimeUnit.MILLISECONDS
            )
            .setConstraints(
                Constraints(
                    requiredNetworkType = networkType,
                    requiresCharging = false,
                    requiresDeviceIdle = false,
                    requiresStorageNotLow = false,
                    requiresBatteryNotLow = !initialSyncSequence,
                    contentTriggerUpdateDelayMillis = -1,
                    contentTriggerMaxDelayMillis = -1,
                    contentUriTriggers = when (Build.VERSION.SDK_INT) {
                        in Build.VERSION_CODES.N..Int.MAX_VALUE -> emptySet()
                        else -> emptySet()
                    }
                )
            )
            .setInputData(
                Data.Builder()
                    .putAll(workData)
                    .putInt("max-retries", 2)
                    .build()
            )
            .also { builder ->
                workRequestTag.map {
                    // The MochaSdk-Sync tag added here is what lets cancelAllSyncWork find jobs
                    // that have no unique name.
                    builder.addTag(it)
                }
            }
            .build()
        // Without a workName the request is enqueued plainly, so repeated calls can queue several
        // jobs. With a workName, KEEP leaves an existing unfinished job of that name in place and
        // drops this one.
        when (val key = dataType.workName) {
            null -> workerLauncher.get().enqueue(work)
            else -> when (work) {
                is OneTimeWorkRequest -> workerLauncher.get()
                    .enqueueUniqueWork(key, ExistingWorkPolicy.KEEP, work)
                is PeriodicWorkRequest -> workerLauncher.get()
                    .enqueueUniquePeriodicWork(
                        key,
                        ExistingPeriodicWorkPolicy.KEEP,
                        work
                    )
                else -> Unit
            }
        }
    }

    /**
     * Cancels unique work under each of the ten listed names, then everything tagged
     * MochaSdk-Sync. The Sync-Refresher job is neither listed nor tagged MochaSdk-Sync, so it
     * stays scheduled.
     */
    fun cancelAllSyncWork() {
        listOf(
            "Adverts-Sync",
            "Brands-Sync",
            "Config-Sync",
            "FilterWords-Sync",
            "KeyboardThemes-Sync",
            "Products-Sync",
            "QuickLinks-Sync",
            "Suggestions-Sync",
            "Triggers-Sync",
            "Vibes-Sync",
        ).forEach {
            workerLauncher.get().cancelUniqueWork(it)
        }
        workerLauncher.get().cancelAllWorkByTag("MochaSdk-Sync")
    }

    /**
     * initialSync comes from calculatePeriodicSyncDuration. When it is not null it becomes the
     * initial delay; when it is null, the job may start as soon as a connection is available.
     */
    fun enqueueRefresh(diffEnabled: Boolean, interval: Int?) {
        val initialSync: Duration? = syncDelayCalculator.calculatePeriodicSyncDuration(diffEnabled, interval)
        val delay = Duration.ofMinutes(1L)
        val workRequestTag = setOf("Sync-Refresher")
        val worker = SyncRefreshWorker::class.java
        val networkType = NetworkType.CONNECTED
        val maxRetries = 3
        val backoffPolicy = BackoffPolicy.EXPONENTIAL
        // One minute is 60,000 ms, which lies inside WorkManager's 10,000 to 18,000,000 ms range,
        // so the clamp leaves it unchanged.
        val backoffDelay = delay.toMillis().coerceIn(WorkRequest.MIN_BACKOFF_MILLIS, WorkRequest.MAX_BACKOFF_MILLIS)
        val workData = workDataOf(("max-retries") to maxRetries)

        val work: WorkRequest = OneTimeWorkRequest.Builder(worker)
            .setBackoffCriteria(
                backoffPolicy,
                backoffDelay,
                TimeUnit.MILLISECONDS
            )
            .setConstraints(
                Constraints(
                    requiredNetworkType = networkType,
                    requiresDeviceIdle = false,
                    requiresStorageNotLow = false,
                    requiresBatteryNotLow = false,
                    requiresCharging = false,
                    contentTriggerUpdateDelayMillis = -1,
                    contentTriggerMaxDelayMillis = -1,
                    contentUriTriggers = when (Build.VERSION.SDK_INT) {
                        in Build.VERSION_CODES.N..Int.MAX_VALUE -> emptySet()
                        else -> emptySet()
                    }
                )
            )
            .also { builder ->
                workRequestTag.map {
                    builder.addTag(it)
                }
            }
            .also { builder: OneTimeWorkRequest.Builder ->
                when (initialSync) {
                    null -> Unit
                    else -> builder.setInitialDelay(initialSync.toMillis(), TimeUnit.MILLISECONDS)
                }
            }
            .also { builder ->
                builder.setInputData(workData)
            }
            .build()

        // The request is unique under Sync-Refresher with KEEP. Calling this again while a job is
        // pending, including during its initial delay, keeps the old job and its original delay.
        when (work) {
            is PeriodicWorkRequest -> workerLauncher.get().enqueueUniquePeriodicWork(
                "Sync-Refresher",
                ExistingPeriodicWorkPolicy.KEEP,
                work
            )
            is OneTimeWorkRequest -> workerLauncher.get().enqueueUniqueWork(
                "Sync-Refresher",
                ExistingWorkPolicy.KEEP,
                work
            )
            else -> Unit
        }
    }

    /** MochaSdk.start's name for enqueueRefresh. */
    fun launch(diffEnabled: Boolean, interval: Int?) = enqueueRefresh(diffEnabled, interval)
}
