/*
 * Schedules a daily background download of a next-word-prediction model and finds its files once
 * they are there. saveFile passes the name, URL and version to
 * NextWordPredictionFilesDownloadWorker through WorkManager. loadFiles only checks the folder
 * named after the model, so it returns null until both files exist.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction.framework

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

internal class NextWordPredictionModelCache(context: Context) : FilesLibrary(context) {

    override fun saveFile(name: String, fileUrl: String, version: String) {
        // One tag both names the unique work and labels the request, so each model name keeps at
        // most one schedule, and the cancel below reaches it.
        val tag = "nwp-data-$name"
        val workManager = WorkManager.getInstance(context)
        // A blank model name cancels any scheduled download
        if (name.isBlank()) {
            workManager.cancelAllWorkByTag(tag)
        } else {
            // Runs once a day, only on an unmetered network while the battery is not low; retries
            // wait linearly longer: 30 s, then 60 s, then 90 s, and so on.
            val downloadWorkRequest = PeriodicWorkRequestBuilder<NextWordPredictionFilesDownloadWorker>(1, TimeUnit.DAYS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.UNMETERED)
                        .setRequiresBatteryNotLow(true)
                        .build()
                ).setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS)
                .setInputData(
                    workDataOf(
                        "MODEL_NAME" to name,
                        "MODEL_FILE_URL" to fileUrl,
                        "MODEL_VERSION" to version
                    )
                )
                .addTag(tag)
                .build()
            // REPLACE drops any schedule already under this tag, so a new URL or version takes
            // over from the old one.
            workManager.enqueueUniquePeriodicWork(
                tag,
                ExistingPeriodicWorkPolicy.REPLACE,
                downloadWorkRequest
            )
        }
    }

    /**
     * The model's files as the download worker leaves them (filesDir/nwp/<name>/): null until both
     * are there.
     */
    internal fun loadFiles(name: String): NextWordPredictionFiles? {
        val dir = java.io.File(context.filesDir, "nwp/$name")
        val files = NextWordPredictionFiles(
            tokenizerFile = java.io.File(dir, "tokenizer.json"),
            tensorFlowModelFile = java.io.File(dir, "model.tflite"),
        )
        // Both paths must be regular files; a missing file or a directory under either name yields
        // null.
        return files.takeIf { it.tokenizerFile.isFile && it.tensorFlowModelFile.isFile }
    }
}
