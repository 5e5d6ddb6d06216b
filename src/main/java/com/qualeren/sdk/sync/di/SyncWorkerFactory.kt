package com.qualeren.sdk.sync.di

import com.google.android.gms.internal.ads.m31
import com.qualeren.sdk.internal.framework.data.SyncTable

/** Creates sync workers. */
internal interface SyncWorkerFactory {
    /** Creates a worker to synchronize data. */
    fun createWorker(table: SyncTable): m31
}
