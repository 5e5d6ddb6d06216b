/*
 * Gives access to WorkManager for the held context, calling getInstance on every read instead of
 * caching it.
 */
package com.qualeren.sdk.internal.framework.workers

import android.content.Context
import androidx.work.WorkManager

internal class WorkManagerHolder(private val context: Context) {

    val workManager: WorkManager
        get() = WorkManager.getInstance(context)

    /** The sync scheduler's name for [workManager]. */
    fun get(): WorkManager = workManager
}
