/*
 * Background WorkManager job that syncs one model's files. It reads the model name, base URL and
 * version-file name from its input data, then downloads the version file. If the stored version
 * differs, it downloads "<name>-<version>.zip" into a randomly named temporary directory under
 * filesDir. That directory is then renamed over the model directory and the new version is saved.
 * Subclasses choose both directory names, and MlSdkState.mlComponent must be set before the worker
 * is constructed.
 */
package com.qualeren.sdk.ml.internal.framework.network

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.MochaMlSdkException
import com.qualeren.sdk.ml.internal.di.component.PreferenceCacheComponent
import com.qualeren.sdk.ml.internal.framework.cache.FileCache
import data.messages.MessageFormatter
import timber.log.Timber
import sdk.MlSdkState
import java.io.File

/**
 * This worker will get called by the WorkManager framework to execute a background task to download the model
 * files from remote
 */
abstract class ModelFilesDownloadWorker constructor(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    /**
     * Because this is lazy, the random key is drawn only when a zip is actually downloaded; for
     * example, the key "-42" is passed to getCacheDirectory.
     */
    private val fileCache by lazy { FileCache(context.filesDir, getCacheDirectory(kotlin.random.Random.Default.nextInt().toString())) }

    /**
     * This is read during construction: a null component throws there, and a component of another
     * type fails the cast.
     */
    private val mlComponent = requireNotNull(MlSdkState.mlComponent) as PreferenceCacheComponent

    private val preferences = mlComponent.preferences.get()
    private val fileDownloader = mlComponent.cache.get()

    protected abstract fun getCacheDirectory(key: String): String
    protected abstract fun getModelDirectory(modelName: String): String

    private fun getRequiredInput(key: String, exceptionMsg: String): String {
        // A missing key throws rather than returning Result.failure().
        return inputData.getString(key) ?: throw MochaMlSdkException(exceptionMsg)
    }

    override fun doWork(): androidx.work.ListenableWorker.Result {
        val modelName = getRequiredInput(MODEL_NAME, "Model name missing.")
        val modelFileUrl = getRequiredInput(MODEL_FILE_URL, "File URL missing.")
        val updateVersion = getRequiredInput(MODEL_VERSION, "Version filename missing.")

        val remoteVersion = fileDownloader.downloadService
            .downloadFile(url = modelFileUrl + updateVersion)
            .execute()
            .takeIf { it.isSuccessful }
            ?.body()
            ?.use { String(it.bytes()) }
            ?: return androidx.work.ListenableWorker.Result.failure()

        return if (preferences.getVersion(modelName) == remoteVersion) {
            Timber.d("modelFileUrl version and update versions match")
            androidx.work.ListenableWorker.Result.success()
        } else {
            // For model "ocr" and remote version "3", this appends "ocr-3.zip" to the base URL.
            val zipUrl = MessageFormatter.builderOf(modelFileUrl)
                .append("$modelName-$remoteVersion.zip")
                .toString()

            val isDownloadSuccessful =
                fileDownloader.downloadService
                    .downloadFile(url = zipUrl)
                    .execute()
                    .takeIf { it.isSuccessful }
                    ?.body()
                    ?.use {
                        // A false from unzipFiles, a failed response or a null body all end in
                        // failure.
                        fileDownloader.unzipFiles(it, fileCache = fileCache)
                    } ?: false

            if (isDownloadSuccessful) {
                Timber.i("Downloaded and extracted ML Zip file.")
                fileCache.apply {
                    /* move from a temp directory to the correct location */
                    val modelDir = getModelDirectory(modelName)
                    val newDir = File(baseDir, modelDir)

                    /* delete the new directory if it exists */
                    if (newDir.exists()) {
                        // The old model directory is removed and then recreated empty so that
                        // renameTo has a fresh target.
                        newDir.deleteRecursively()
                    }

                    if (!newDir.exists()) {
                        newDir.mkdirs()
                    }
                    /* try moving temp directory to actual directory */
                    val temp = root
                    val status = temp.renameTo(newDir)
                    if (!status) {
                        // if it fails, delete the directory and raise exception
                        temp.deleteRecursively()
                        // The temporary directory is deleted first, and the exception then escapes
                        // doWork.
                        throw MochaMlSdkException("Failed to make $temp replace $modelDir")
                    }
                    // Later uses of this cache point at the moved files.
                    root = newDir
                }
                // The version is stored only after the move succeeds, so a failed run leaves the
                // old version in place for the next attempt to compare against.
                preferences.edit { putString("$modelName-version", remoteVersion) }

                androidx.work.ListenableWorker.Result.success()
            } else {
                androidx.work.ListenableWorker.Result.failure()
            }
        }
    }

    companion object {
        const val MODEL_NAME = "MODEL_NAME"
        const val MODEL_FILE_URL = "MODEL_FILE_URL"
        const val MODEL_VERSION = "MODEL_VERSION"
    }
}
