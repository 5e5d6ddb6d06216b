package com.qualeren.sdk.ml.internal.framework.cache

import android.content.Context

/**
 * For keeping a group of files synced between the remote and client.
 */
abstract class FilesLibrary(protected val context: Context) {

    /**
     * Called from each ModelBundle constructor with that bundle's name, url and fileName.
     */
    abstract fun saveFile(name: String, url: String, fileName: String)
}
