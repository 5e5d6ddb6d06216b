/*
 * Reuses the shared model-file download worker and supplies only the directory strings it is
 * given. Those are tensorflow/<modelName> for the model and tensorflow_temp-<suffix> for the
 * cache.
 */
package com.qualeren.sdk.ml.internal.tfmodel.framework

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker

internal class TensorFlowFilesDownloadWorker(
    context: Context,
    params: WorkerParameters
) : ModelFilesDownloadWorker(context, params) {
    override fun getModelDirectory(modelName: String) = "tensorflow/$modelName"
    override fun getCacheDirectory(suffix: String) = "tensorflow_temp-$suffix"
}
