/*
 * Worker that sends one track request built from its input data and records the outcome on the
 * event row. Dependencies are fetched from the SDK factory at the start of each run, before
 * updateStatus can use proxy.
 */
package com.qualeren.sdk.events.internal.track

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.events.di.EventsSdkFactory
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.events.internal.data.EventStatusUpdate
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder
import com.qualeren.sdk.internal.framework.workers.RetryWorker
import di.modules.AppComponents

/** Track a single event using the events API. */
internal class TrackEventWorker(
  context: Context,
  params: WorkerParameters
) : RetryWorker(context, params) {

  lateinit var trackApi: TrackApi
  lateinit var proxy: EventsDatabaseHolder

  override fun performWork(): Result {
    val di = AppComponents.events as EventsSdkFactory
    trackApi = di.trackerProvider.get()
    proxy = di.eventDaoProvider.get()
    val params = InputMapper().invoke(inputData)
    return try {
      // A non-2xx response and a thrown exception both end as PENDING and Result.failure.
      if (trackApi.trackEvent(params).execute().isSuccessful) {
        updateStatus(EventStatus.SUCCESS)
        Result.success()
      } else {
        updateStatus(EventStatus.PENDING)
        Result.failure()
      }
    } catch (e: Exception) {
      timber.log.Timber.e(e, "Failed to track event")
      updateStatus(EventStatus.PENDING)
      Result.failure()
    }
  }

  private fun updateStatus(status: EventStatus) {
    // A missing "@id", or the 0 carried by a counted-bucket request, skips the database write.
    val id = inputData.getString("@id")?.toInt() ?: 0
    if (id > 0) {
      proxy.database.eventDao().updateStatus(EventStatusUpdate(id, status))
    }
  }
}
