/*
 * Runs registered callbacks whenever a sync status yields a positive count from getSyncedCount.
 * addListener invokes a new callback at once if the current status already qualifies, and then
 * keeps it for later changes. Later statuses reach the listeners only after the caller registers
 * observer on a status source.
 */
package app.sync

import androidx.lifecycle.Observer
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.SyncStatus

class SyncWaiter(private val getSyncedCount: (SyncStatus) -> Int) {

    private val listeners = mutableListOf<() -> Unit>()
    val observer: Observer<SyncStatus> = SyncStatusObserver()

    fun addListener(onSync: () -> Unit) {
        val status = MochaSdk.syncStatusLiveData().value
        if (status != null && getSyncedCount(status) > 0) {
            onSync()
        }
        listeners.add(onSync)
    }

    /**
     * Needs the same lambda instance given to addListener.
     */
    fun removeListener(onSync: () -> Unit) {
        listeners.remove(onSync)
    }

    private inner class SyncStatusObserver : Observer<SyncStatus> {
        override fun onChanged(syncStatus: SyncStatus) {
            for (listener in listeners) {
                // The count is recomputed for each listener. When the list is empty,
                // getSyncedCount is never called.
                if (getSyncedCount(syncStatus) > 0) {
                    listener()
                }
            }
        }
    }
}
