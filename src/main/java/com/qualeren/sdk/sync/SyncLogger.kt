package com.qualeren.sdk.sync

internal object SyncLogger {

    @Suppress("MemberVisibilityCanBePrivate")
    fun logDebug(s: String) {
        // Debug and info differ only in which qq.a_2.a method they call.
        qq.a_2.a.a(s)
    }

    @Suppress("unused")
    fun logInfo(s: String) {
        qq.a_2.a.g(s)
    }

}
