/*
 * Process-wide sync flags; SyncStatusHandler reads and overwrites both booleans on each status.
 */
package contentsync

object SyncState {
    var themesSynced = false
    var vibesSynced = false

    var syncStatus: SyncStatusInfo? = null

    var lock: SyncLock? = null

    class SyncLock
}
