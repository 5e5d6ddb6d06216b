package com.qualeren.sdk.sync

/**
 * Copies the repository's current sync status into its observable live data.
 */
internal class SyncStatusPostUpdate(
    private val repository: SyncStatusRepository,
) {
    // Publishes the current sync status to the repository's live data.
    suspend fun postUpdate() {
        repository.syncStatusLiveData.value = repository.getSyncStatus()
    }
}
