/*
 * Counts clicks and impressions per uid in the analytic table reached through DatabaseHolder. Each
 * call logs, then passes a find-then-update-or-insert block to runAsyncWithCallback with no
 * callback, and exceptions in that block are logged rather than thrown. Impressions are first
 * filtered through an ImpressionTracker so one uid is counted at most once a minute.
 */
package com.qualeren.sdk.internal.framework.analytics

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.AnalyticEntity
import com.qualeren.sdk.internal.framework.database.AnalyticUpdateClicksEntity
import com.qualeren.sdk.internal.framework.database.AnalyticUpdateImpressionsEntity
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.runAsyncWithCallback
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

internal class Analytics(private val proxy: DatabaseHolder) {
    /**
     * Holds the time of the last counted impression per uid; each Analytics instance keeps its own
     * tracker and so its own one-minute limit.
     */
    private val impressionTracker = ImpressionTracker()

    fun onClick(type: String?, uid: String) {
        timber.log.Timber.i("onClick type=$type uid=$uid")

        runAsyncWithCallback(
            canThrow = {
                try {
                    val dao = proxy.getDatabase().analyticDao()
                    // Only the first row found for the uid is used; any further rows with that uid
                    // are left unchanged.
                    val analytic = dao.findByUid(uid).firstOrNull()

                    // An existing row gets clicks + 1 by id; otherwise a new row starts at one
                    // click and zero impressions, with a null type stored as an empty string.
                    if (analytic != null) {
                        dao.updateClicks(
                            entity = AnalyticUpdateClicksEntity(
                                id = analytic.id,
                                clicks = analytic.clicks + 1
                            )
                        )
                    } else {
                        dao.insert(
                            entity = AnalyticEntity(
                                uid = uid,
                                type = type.orEmpty(),
                                clicks = 1,
                                impressions = 0
                            )
                        )
                    }
                } catch (ex: Exception) {
                    // Database exceptions are wrapped and logged here, so the caller of onClick
                    // never sees a failure.
                    timber.log.Timber.e(MochaSdkException("Exception in Analytics::onClick: ${ex.message}", ex))
                }
            },
            callback = null
        )
    }

    /** The search widget's name for [onImpression]. */
    fun logImpression(type: String?, uid: String) = onImpression(type, uid)

    fun onImpression(type: String?, uid: String) {
        timber.log.Timber.i("onImpression type=$type uid=$uid")

        // Current time as epoch milliseconds, taken and converted in UTC so the device time zone
        // does not change it.
        val now = LocalDateTime.now(ZoneOffset.UTC).toInstant(ZoneOffset.UTC).toEpochMilli()
        val lastImpression = impressionTracker.getLastImpression(uid)

        // The same uid is counted at most once per minute
        if (lastImpression != null && now - lastImpression < 60 * 1000) {
            // With a last impression at 1,000 ms and now at 50,000 ms, the gap 49,000 is under
            // 60,000 and nothing is counted; at 61,000 ms the gap of 60,000 passes.
            return
        }

        // The time is recorded before the database work runs, so the uid is held back for a minute
        // even if the write later fails.
        impressionTracker.updateLastImpression(uid, now)
        runAsyncWithCallback(
            canThrow = {
                try {
                    val dao = proxy.getDatabase().analyticDao()
                    val analytic = dao.findByUid(uid).firstOrNull()

                    // Same pattern as onClick: an existing row gets impressions + 1; otherwise a
                    // new row starts at zero clicks and one impression.
                    if (analytic != null) {
                        dao.updateImpressions(
                            entity = AnalyticUpdateImpressionsEntity(
                                id = analytic.id,
                                impressions = analytic.impressions + 1
                            )
                        )
                    } else {
                        dao.insert(
                            entity = AnalyticEntity(
                                uid = uid,
                                type = type.orEmpty(),
                                clicks = 0,
                                impressions = 1
                            )
                        )
                    }
                } catch (ex: Exception) {
                    timber.log.Timber.e(MochaSdkException("Exception in Analytics::onImpression: ${ex.message}", ex))
                }
            },
            callback = null
        )
    }
}
