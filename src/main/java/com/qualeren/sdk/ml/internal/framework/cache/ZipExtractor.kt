/*
 * Unpacks a zip response body entry by entry into a FileCache directory, and carries the
 * ModelFileApi used to fetch such bodies. unzipFiles opens the body's stream once and walks its
 * entries in order, handing each to extractEntry. That method either creates a directory under the
 * cache root or copies the entry's bytes into a file resolved by FileCache.getOrCreateFile. An
 * IOException ends the walk, is logged and tracked through MlSdkState, and yields false.
 */
package com.qualeren.sdk.ml.internal.framework.cache

import com.qualeren.sdk.ml.MochaMlSdkException
import com.qualeren.sdk.ml.internal.framework.network.ModelFileApi
import okhttp3.ResponseBody
import timber.log.Timber
import sdk.MlSdkState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * Handles the downloading and unzipping of files from a remote server
 */
internal class ZipExtractor constructor(
    val downloadService: ModelFileApi
) {
    /**
     * Reads only the current entry: ZipInputStream.read returns -1 at that entry's end, so the
     * caller must already have moved the stream there with nextEntry.
     */
    private fun extractEntry(entry: ZipEntry, body: ResponseBody, fileCache: FileCache, zip: ZipInputStream) {
        val buffer = ByteArray(4096)

        // This is the whole compressed body's length, or -1 if unknown, not the entry size; it is
        // used only in the log line.
        val contentLength = body.contentLength()

        Timber.i("extracting `${entry.name}`")
        /* if the entry is a directory, make the directory */
        if (entry.isDirectory) {
            val dir = File(fileCache.root, entry.name)
            val status = dir.mkdirs()
            Timber.i("Creating directory `${dir.absolutePath}` : $status")
        } else {
            val file = fileCache.getOrCreateFile(entry.name)

            FileOutputStream(file)
                .use { fos ->
                    var size = 0
                    var count: Int
                    while (zip.read(buffer).also { bytesRead -> count = bytesRead } > -1) {
                        fos.write(buffer, 0, count)
                        size += count
                    }
                    Timber.i("downloaded $size of $contentLength")
                }
        }
    }

    /* Unzip given file to the given location */
    fun unzipFiles(body: ResponseBody, fileCache: FileCache): Boolean {
        // Both streams are declared outside the try so that finally can close whatever was opened,
        // even when the failure comes part way through.
        var zip: ZipInputStream? = null
        var stream: InputStream? = null
        try {
            stream = body.source().inputStream()
            zip = ZipInputStream(stream)
            // The sequence ends when nextEntry returns null, so an archive with no entries
            // extracts nothing and still returns true.
            generateSequence { zip.nextEntry }
                .forEach {
                    extractEntry(entry = it, body = body, fileCache = fileCache, zip = zip)
                    zip.closeEntry()
                }
        } catch (e: IOException) {
            val message = "Failed to unzip files to ${fileCache.directory}"
            val exception = MochaMlSdkException(message, e)
            Timber.e(exception)
            MlSdkState.trackError(exception)
            return false
        } finally {
            zip?.close()
            stream?.close()
        }
        return true
    }
}
