package com.qualeren.sdk.sync

/** The sync workers' name for SyncLogger. */
internal typealias SyncLog = SyncLogger

/** The sync worker's name for SyncFlags (enabled). */
internal typealias SyncConfiguration = SyncFlags
