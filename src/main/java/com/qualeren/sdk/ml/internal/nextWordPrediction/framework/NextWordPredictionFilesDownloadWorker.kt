/*
 * Gives the shared model download worker its next-word-prediction folders: each model goes under
 * nwp/<model name>, and temporary files go under nwp_temp-<suffix>.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction.framework

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker

internal class NextWordPredictionFilesDownloadWorker(
    context: Context,
    params: WorkerParameters,
) : ModelFilesDownloadWorker(context, params) {

    override fun getModelDirectory(modelName: String): String {
        return "nwp/$modelName"
    }

    override fun getCacheDirectory(suffix: String): String {
        return "nwp_temp-$suffix"
    }
}
