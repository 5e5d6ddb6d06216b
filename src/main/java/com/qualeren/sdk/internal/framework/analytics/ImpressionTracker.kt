package com.qualeren.sdk.internal.framework.analytics

/**
 * Remembers, per uid, when its last impression was counted (epoch milliseconds), for this process.
 */
internal class ImpressionTracker {
    private val lastImpressions = HashMap<String, Long>()

    @Synchronized
    fun getLastImpression(uid: String): Long? = lastImpressions[uid]

    @Synchronized
    fun updateLastImpression(uid: String, time: Long) {
        lastImpressions[uid] = time
    }
}
