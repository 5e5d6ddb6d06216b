package com.qualeren.sdk.sync

/** The sync code's name for SyncStatusMonitor, which computes and publishes the sync status. */
internal typealias SyncStatusRepository = SyncStatusMonitor
