/*
 * Specialises ModelFilesDownloadWorker for map models by naming its folders: mapmodel/<name> for a
 * model's files and mapmodel_temp-<suffix> for temporary cache.
 */
package com.qualeren.sdk.ml.internal.mapmodel.framework

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker

class MapModelFilesDownloadWorker(
    context: Context,
    params: WorkerParameters,
) : ModelFilesDownloadWorker(context, params) {

    override fun getModelDirectory(name: String): String = "mapmodel/$name"

    override fun getCacheDirectory(suffix: String): String = "mapmodel_temp-$suffix"
}
