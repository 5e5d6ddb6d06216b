/*
 * Forwards sync log messages to Timber at debug, info and error levels. @JvmStatic lets Java
 * callers use them as static methods.
 */
package com.qualeren.sdk.sync

internal object SyncLogger {

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmStatic
    fun logDebug(s: String) {
        timber.log.Timber.d(s)
    }

    @Suppress("unused")
    @JvmStatic
    fun logInfo(s: String) {
        timber.log.Timber.i(s)
    }

    @JvmStatic
    fun logException(e: Throwable, s: String) {
        timber.log.Timber.e(e, s)
    }

}
