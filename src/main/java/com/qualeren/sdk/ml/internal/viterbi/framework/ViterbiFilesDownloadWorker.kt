/*
 * Specializes the shared model-files download worker so Viterbi model files go under a viterbi/
 * directory and use viterbi_temp- prefixed cache directories.
 */
package com.qualeren.sdk.ml.internal.viterbi.framework

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker

internal class ViterbiFilesDownloadWorker(context: Context, params: WorkerParameters) :
    ModelFilesDownloadWorker(context, params) {

    override fun getModelDirectory(name: String) = "viterbi/$name"

    override fun getCacheDirectory(suffix: String) = "viterbi_temp-$suffix"
}
