/*
 * Declares callback-based operations to load a batch by id, observe item updates and sync through
 * a store.
 */
package batch

import storage.SyncStore
import sync.SyncService.SyncCallback

interface BatchContract {
    fun load(id: BatchId, callback: (BatchResponse) -> Unit)
    fun observe(onSynced: () -> Unit, callback: (BatchId, BatchItem) -> Unit)
    fun sync(store: SyncStore, network: Boolean, callback: SyncCallback)
}
