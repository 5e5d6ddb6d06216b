package com.qualeren.sdk.ml.internal.tfmodel.framework

import android.content.Context
import android.os.Build
import androidx.work.workDataOf
import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary
import androidx.work.Constraints
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class TensorFlowModelCache(context: Context) : FilesLibrary(context) {

  private val appContext: Context = context

  // Schedules a daily download of the model files, or cancels it when the model name is blank.
  override fun saveFile(workName: String, fileUrl: String, version: String) {
    // Every periodic job carries a shared tag, so cancelling by that tag reaches whichever model was scheduled.
    val workerName = "tensorflow-data-$workName"
    val workManager = WorkManagerImpl.getInstance(context)
    if (workName.isBlank()) {
      workManager.cancelAllWorkByTag("tensorflow-data")
    } else {
      val contentUriTriggers = LinkedHashSet<Constraints.ContentUriTrigger>()
      // Content URI triggers are passed only on API 24 and above. The set is never filled, so it
      // is empty either way.
      val constraints = Constraints(androidx.work.NetworkType.UNMETERED, false, false, true, false, -1L, -1L,
          if (Build.VERSION.SDK_INT >= 24) contentUriTriggers.toSet() else emptySet())
      // The input data tells the worker which model, URL and version to fetch.
      val request = PeriodicWorkRequest.Builder(TensorFlowFilesDownloadWorker::class.java, 1L, TimeUnit.DAYS)
          .setConstraints(constraints)
          .setBackoffCriteria(androidx.work.BackoffPolicy.LINEAR, 30_000L, TimeUnit.MILLISECONDS)
          .setInputData(workDataOf(
              "MODEL_NAME" to workName,
              "MODEL_FILE_URL" to fileUrl,
              "MODEL_VERSION" to version
          ))
          .addTag(workerName)
          .addTag("tensorflow-data")
          .build()
      workManager.enqueueUniquePeriodicWork(workerName, androidx.work.ExistingPeriodicWorkPolicy.REPLACE, request)
    }
  }

  /**
   * The model's files as the download worker leaves them (filesDir/tensorflow/<name>/): null until
   * all three are there.
   */
  internal fun loadFiles(name: String): TensorFlowFiles? {
    val dir = java.io.File(appContext.filesDir, "tensorflow/$name")
    val files = TensorFlowFiles(
        categoriesFile = java.io.File(dir, "categories.json"),
        topicsFile = java.io.File(dir, "topics.json"),
        tensorFlowFile = java.io.File(dir, "model.tflite"),
    )
    return files.takeIf { it.categoriesFile.isFile && it.topicsFile.isFile && it.tensorFlowFile.isFile }
  }
}
