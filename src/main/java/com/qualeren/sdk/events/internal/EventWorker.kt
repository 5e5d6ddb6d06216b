/*
 * Prunes the event store and splits pending events into separate upload jobs. performWork fills
 * the lateinit fields from the events DI factory, deletes stale rows, loads pending events up to
 * now, buckets them and enqueues one constrained TrackEventWorker job per bucket request.
 */
package com.qualeren.sdk.events.internal

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.qualeren.sdk.events.di.EventsSdkFactory
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder
import com.qualeren.sdk.events.internal.track.BucketRequestBuilder
import com.qualeren.sdk.events.internal.track.TrackEventWorker
import com.qualeren.sdk.events.internal.track.groupIntoBuckets
import com.qualeren.sdk.internal.UTC_ZONE
import com.qualeren.sdk.internal.framework.workers.RetryWorker
import com.qualeren.sdk.internal.framework.workers.WorkManagerHolder
import com.squareup.moshi.Moshi
import di.modules.AppComponents
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import tracking.loadPendingEvents
import java.util.concurrent.TimeUnit

internal class EventWorker(
    context: Context,
    params: WorkerParameters
) : RetryWorker(context, params) {

    lateinit var proxy: EventsDatabaseHolder

    lateinit var workerLauncher: WorkManagerHolder

    lateinit var moshi: Moshi

    override fun performWork(): ListenableWorker.Result {
        // The cast throws ClassCastException if the registered events component is not an
        // EventsSdkFactory; the fields stay uninitialized until these lines run, so reading them
        // earlier throws.
        val eventsDi = AppComponents.events as EventsSdkFactory
        proxy = eventsDi.eventDaoProvider.get()
        workerLauncher = eventsDi.workManager
        moshi = eventsDi.moshi

        // Drop events older than two days
        proxy.database.eventDao().deleteEventsBefore(
            ZonedDateTime.now(UTC_ZONE).minusDays(2).toInstant().toEpochMilli()
        )

        // Runs after the prune, so rows at or before now minus two days cannot reach a bucket.
        val events = loadPendingEvents(proxy, System.currentTimeMillis())
        val buckets = events.groupIntoBuckets()
        val requests = BucketRequestBuilder(moshi).invoke(buckets)
        requests.forEach { request ->
            val backoff = Duration.ofHours(6L)
            val inputData = request.toData()
            val requestBuilder = OneTimeWorkRequest.Builder(TrackEventWorker::class.java)
            // Six hours is 21,600,000 ms, above WorkManager's MAX_BACKOFF_MILLIS of five hours, so
            // the backoff is clamped to 18,000,000 ms.
            requestBuilder.setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                backoff.toMillis().coerceIn(WorkRequest.MIN_BACKOFF_MILLIS, WorkRequest.MAX_BACKOFF_MILLIS),
                TimeUnit.MILLISECONDS
            )
            requestBuilder.setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build()
            )
            requestBuilder.addTag("event")
            val dataBuilder = Data.Builder()
            dataBuilder.putAll(inputData)
            // Written after putAll, so it overrides any "max-retries" already in the request data.
            dataBuilder.putInt("max-retries", 3)
            requestBuilder.setInputData(dataBuilder.build())
            val trackEventWorkRequest = requestBuilder.build()
            workerLauncher.workManager.enqueue(trackEventWorkRequest)
        }
        // Success is returned even when no requests were built.
        return ListenableWorker.Result.success()
    }
}
