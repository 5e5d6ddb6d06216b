package com.qualeren.sdk.sync.di

import com.qualeren.sdk.sync.AdvertSync
import com.qualeren.sdk.sync.SyncRefreshWorker
import com.qualeren.sdk.sync.SyncWorker

/** The members-injection methods of the sync graph (SyncComponent implements them). */
internal interface SyncBindings {
    fun inject(worker: SyncWorker)

    fun inject(worker: SyncRefreshWorker)

    fun inject(task: AdvertSync)
}
