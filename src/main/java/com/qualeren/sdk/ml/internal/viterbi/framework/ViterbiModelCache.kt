/*
 * Schedules Viterbi model downloads through WorkManager. saveFile either cancels a job or enqueues
 * a daily periodic job that runs ViterbiFilesDownloadWorker, passing the model name, URL and
 * version as input data.
 */
package com.qualeren.sdk.ml.internal.viterbi.framework

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary
import java.util.concurrent.TimeUnit

class ViterbiModelCache(context: Context) : FilesLibrary(context) {

    override fun saveFile(name: String, url: String, version: String) {
        val workName = "viterbi-data-$name"
        val workManager = WorkManager.getInstance(context)
        // A blank name cancels the job registered under the same derived work name and schedules
        // nothing new.
        if (name.isBlank()) {
            workManager.cancelUniqueWork(workName)
            return
        }

        // The job runs once a day, only on an unmetered network with the battery not low, and
        // retries with linear backoff starting at 30 seconds.
        val viterbiRequest = PeriodicWorkRequestBuilder<ViterbiFilesDownloadWorker>(1, TimeUnit.DAYS)
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.UNMETERED,
                    requiresBatteryNotLow = true,
                )
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 30000, TimeUnit.MILLISECONDS)
            .setInputData(workDataOf("MODEL_NAME" to name, "MODEL_FILE_URL" to url, "MODEL_VERSION" to version))
            .addTag(workName)

        // REPLACE means a second call with the same name cancels the pending or running job and
        // enqueues one with the new URL and version.
        workManager.enqueueUniquePeriodicWork(
            workName,
            ExistingPeriodicWorkPolicy.REPLACE,
            viterbiRequest.build(),
        )
    }
}
