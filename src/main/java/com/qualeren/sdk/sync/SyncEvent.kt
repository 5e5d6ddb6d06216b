package com.qualeren.sdk.sync

/**
 * Outcome of one table's sync run (SyncSuccess, SyncFailure or CancelledSyncEvent): the sealed
 * EventFactory under the name the sync code gives it.
 */
typealias SyncEvent = EventFactory
