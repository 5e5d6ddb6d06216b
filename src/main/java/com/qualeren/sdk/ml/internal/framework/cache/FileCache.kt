package com.qualeren.sdk.ml.internal.framework.cache

import timber.log.Timber
import java.io.File

/**
 * A caching system for managing files.
 */
class FileCache(val baseDir: File, val directory: String) {
    /**
     * The download worker repoints this after moving the extracted files.
     */
    var root = File(baseDir, directory)

    /**
     * Given a filename, return the file at the [root] directory, creating the [root]
     * directory if it does not exist yet.
     */
    fun getOrCreateFile(name: String): File {
        Timber.i("Checking if `$name` exists...")
        if (!root.exists()) {
            root.mkdirs()
        }

        val file = File(root, name)
        val canonicalCachePath = file.canonicalPath
        val cacheDirPath = root.canonicalPath
        // Rejects names like "../x" that resolve outside root; canonical paths resolve ".." and
        // symlinks before comparing.
        if (canonicalCachePath != cacheDirPath && !canonicalCachePath.startsWith(cacheDirPath + File.separator)) {
            throw SecurityException(
                "canonical path: ${file.canonicalPath} doesn't match intended root path: ${root.canonicalPath}."
            )
        }

        Timber.i("->`${file.absoluteFile}` exists? ${file.exists()} isFile? ${file.isFile} isDir? ${file.isDirectory}")
        return file
    }
}
