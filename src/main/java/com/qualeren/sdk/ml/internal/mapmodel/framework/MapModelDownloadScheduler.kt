/*
 * Turns a FilesLibrary save request into a daily WorkManager job that runs
 * MapModelFilesDownloadWorker, with the model name, file URL and version as input data. Each model
 * name has its own unique work name, so a repeat request for the same name replaces the scheduled
 * job instead of adding a second one.
 */
package com.qualeren.sdk.ml.internal.mapmodel.framework

import android.content.Context
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary
import java.util.concurrent.TimeUnit

class MapModelDownloadScheduler(context: Context) : FilesLibrary(context) {

  override fun saveFile(name: String, url: String, version: String) {
    val workName = "mapmodel-data-$name"
    val workManager = WorkManager.getInstance(context)

    // With an empty name the work name is just the prefix, and that unique work is cancelled
    // instead of scheduled.
    if (name.isEmpty()) {
      //TODO: Is this used
      workManager.cancelUniqueWork(workName)
    } else {
      val constraints = createConstraints()
      val inputData = workDataOf(
          "MODEL_NAME" to name,
          "MODEL_FILE_URL" to url,
          "MODEL_VERSION" to version,
      )

      // Runs once a day; after a failed run asks to retry, the delay grows linearly from 30
      // seconds, giving 30 s, 60 s, 90 s on successive retries.
      val workRequest = PeriodicWorkRequestBuilder<MapModelFilesDownloadWorker>(
          1,
          TimeUnit.DAYS,
      )
          .setConstraints(constraints)
          .setBackoffCriteria(
              BackoffPolicy.LINEAR,
              30_000L,
              TimeUnit.MILLISECONDS,
          )
          .setInputData(inputData)
          .addTag(workName)
          .build()

      // REPLACE cancels any existing job under this name, so calling saveFile again with a new URL
      // or version restarts the schedule with the new input data.
      workManager.enqueueUniquePeriodicWork(
          workName,
          ExistingPeriodicWorkPolicy.REPLACE,
          workRequest,
      )
    }
  }

  private fun createConstraints(): Constraints {
    val contentUriTriggers = mutableSetOf<Constraints.ContentUriTrigger>()

    // Only the network and battery constrain the job: it waits for an unmetered connection and a
    // battery that is not low, and needs no idle, charging or storage state.
    return Constraints(
        requiredNetworkType = NetworkType.UNMETERED,
        requiresDeviceIdle = false,
        requiresCharging = false,
        requiresBatteryNotLow = true,
        requiresStorageNotLow = false,
        contentTriggerUpdateDelayMillis = -1,
        contentTriggerMaxDelayMillis = -1,
        contentUriTriggers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          contentUriTriggers.toSet()
        } else {
          emptySet()
        },
    )
  }
}
