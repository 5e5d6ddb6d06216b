package com.qualeren.sdk.sync

/** AdvertSync's name for its base: the diff-paging table sync (same constructor). */
internal typealias DataSyncTask<T> = SyncTask2<T>
