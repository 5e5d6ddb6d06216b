package com.qualeren.sdk.ml.internal.framework

import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary
import com.qualeren.sdk.ml.internal.framework.preferences.VersionPreferences

/**
 * A library is a collection of files (Ex: config and model file) to keep synced between the users device and
 * our remote backend with the ability to re-initialize if underlying files change.
 */
abstract class ModelBundle constructor(
    val name: String,
    url: String,
    fileName: String,
    filesLibrary: FilesLibrary,
    val preferences: VersionPreferences
) {
    var initialized = false


    /**
     * Declaration order means this is read before saveFile runs in init; deinitialize compares the
     * stored version against it.
     */
    private var version: String? = preferences.getVersion(name)

    init {
        filesLibrary.saveFile(name, url, fileName)
    }

    /**
     * Initializes the library by saving the current version and calling to the library-specific initialize callback
     *
     * @return: true if callback was successfully initialized, false otherwise
     */
    open fun initialize(initializeCallback: () -> Boolean): Boolean {
        // Snapshot is taken even if the callback fails, so deinitialize will not fire again until
        // the stored version changes.
        version = preferences.getVersion(name)
        return initializeCallback().also { initialized = it }
    }

    /**
     * Checks to see if the library version has changed and puts the library in a de-initialized state
     * only called if the library is in an initialized state
     *
     * @return true if the library was de-initialized, false otherwise
     */
    open fun deinitialize(deinitializeCallback: () -> Unit): Boolean {
        // Only a version change triggers teardown; otherwise initialized is left exactly as it
        // was.
        return (version != preferences.getVersion(name)).also {
            if (it) {
                deinitializeCallback()
                initialized = false
            }
        }
    }
}
