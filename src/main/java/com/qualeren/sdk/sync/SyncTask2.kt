/*
 * Drives incremental table sync. execute picks a starting ref from stored sync status and client
 * config, fetches diff chunks up to the tip inside one database transaction, then returns success,
 * failure or cancellation as a SyncEvent. Subclasses fill the lateinit fields before execute runs
 * and implement the clear, insert, delete and update hooks for their table. clearSyncState ties
 * clearing to the sync status, so the next run restarts from the configured start ref.
 */
package com.qualeren.sdk.sync

import com.google.android.gms.internal.ads.m31
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.events.SdkDatabaseUpgradeEvent
import com.qualeren.sdk.internal.framework.api.response.DiffableItem
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.sync.api.SyncDataApi
import com.qualeren.sdk.sync.di.SyncWorkerFactory
import com.squareup.moshi.Moshi
import core.Sdk as FragmentTransactions
import app.variant.TestVariant

internal abstract class SyncTask2<DataType : DiffableItem>(
    private val dataType: SyncTable,
    private val dataClass: Class<DataType>,
    private val diffEnabled: Boolean,
    isCancelled: () -> Boolean,
) : SyncTask(isCancelled) {

    lateinit var moshi: Moshi
    lateinit var proxy: DatabaseHolder
    lateinit var clientConfigLoader: ClientConfigProvider
    lateinit var syncApi: SyncDataApi
    lateinit var syncHelperFactory: SyncWorkerFactory
    lateinit var testVariant: TestVariant
    lateinit var syncLog: SyncLogger
    lateinit var helper: m31

    override fun execute(): SyncEvent {
        // Created per execute, and every later helper access, including in clearSyncState, depends
        // on this assignment.
        helper = syncHelperFactory.createWorker(dataType)
        val syncStatus = (helper.d as SdkPreferences).getSyncPreference((helper.b as SyncTable).key)
        val startRef = clientConfigLoader.load().syncConfig
        // Resume only when the stored dataVersion is non-null and equals the config's; otherwise
        // restart from the config startRef and wipe. Example: stored version 3 with config version
        // 4 gives startRef and isClear true.
        val (currentRef, isClear) = when {
            syncStatus != null && syncStatus.dataVersion != null && syncStatus.dataVersion == startRef.dataVersion -> syncStatus.currentRef to false
            else -> (startRef.startRef?: throw MochaSdkException("SyncConfig Missing: start_ref")) to true
        }
        // Cancellation before fetching also wipes the table and status, so a cancelled run leaves
        // nothing partial to resume from.
        if (isClear || isCancelled()) {
            clearSyncState()
            if (isCancelled()) return CancelledSyncEvent(dataType)
        }

        // #1 fetch the latest endref
        // #2 fetch the following diffs: currentRef onward
        val tip = helper.b(testVariant.key) ?: return SyncFailure(dataType)
        // Already at the tip: nothing is fetched and the sync counts as finalised.
        return when {
            (currentRef == tip) -> SyncSuccess(dataType, true, diffEnabled)
            else -> {
                // Keyed by uid, so when several chunks carry the same uid the latest item wins but
                // keeps the position of the first.
                val response = LinkedHashMap<String, DataType>()
                syncLog.logInfo("$dataType (fetchDataDiff, currentRef=$currentRef, endRef=$tip)")
                var fetchedItems: List<DataType>? = null
                var diffError: Exception? = null

                try {
                    proxy.database.runInTransaction(Runnable {
                        var currentRef2: String? = currentRef
                        var allItems: List<DataType>?
                        do {
                            // Returning from the Runnable when the hash or URL is null ends the
                            // loop quietly and leaves fetchedItems null.
                            val result = syncApi.getDataDiffs(currentRef2 ?: return@Runnable, endRef = tip, enableDiffJsonLogging = false).execute()
                            assertSyncStatusOk(result)
                            // The loop stops at the tip, or when the returned hash comes back to
                            // the starting ref, which would otherwise repeat forever.
                            currentRef2 = result.body()!!.currentHash
                            allItems = parseChunkedData<DataType>(result.body()!!.url ?: return@Runnable, dataClass)
                            allItems?.forEach { by ->
                                response[by.uid!!] = by
                            }
                        } while (currentRef2 != tip && currentRef2 != currentRef)
                        fetchedItems = response.values.toList()
                    })
                } catch (e: Exception) {
                    diffError = e
                }

                // An error is swallowed only when the task was cancelled meanwhile, and then the
                // table is wiped; any other error reaches the caller.
                if (diffError != null) {
                    syncLog.logDebug(diffError.message ?: "")
                    when {
                        isCancelled() -> clearSyncState()
                        else  -> throw diffError
                    }
                }
                return when {
                    isCancelled() -> CancelledSyncEvent(dataType)
                    else -> {
                        // The stored ref is read back instead of the loop's local hash, so
                        // finalisation reflects what was persisted; a missing status counts as
                        // finalised.
                        val endRefHash = (helper.d as SdkPreferences).getSyncPreference((helper.b as SyncTable).key)?.currentRef
                        val isFinalised = when {
                            (endRefHash != null) -> {
                                // extra check to ensure the diff sequence is complete and the update has taken place
                                val reachedTip = endRefHash == tip
                                if (reachedTip) {
                                    if (currentRef != endRefHash) {
                                        FragmentTransactions.instance().trackEvent(SdkDatabaseUpgradeEvent(dataType.key, currentRef, endRefHash))
                                    }
                                    // Called whenever the tip is reached, not only after a clear.
                                    onDatabaseCleared(proxy.database)
                                }
                                fetchedItems?.let { onDataFetched(endRefHash, it) }
                                reachedTip
                            }
                            else -> true
                        }
                        SyncSuccess(dataType, isFinalised, diffEnabled)
                    }
                }
            }
        }
    }

    open fun onDataFetched(dataRef: String, items: List<DataType>) {}
    open fun onDatabaseCleared(database: Database) {}

    /**
     * Rows and the hook are handled before the status is cleared, and dropping the status forces
     * the next execute into the startRef branch.
     */
    fun clearSyncState() {
        syncLog.logInfo("Clearing $dataType table due to sync expiry or cancellation.")
        val database = proxy.database
        clearData(database)
        onDatabaseCleared(database)
        (helper.d as SdkPreferences).clearSyncStatus(dataType.key)
    }

    abstract fun clearData(database: Database)
    @Throws(MochaSdkException::class)
    abstract fun insertData(database: Database, items: List<DataType>)
    abstract fun deleteData(database: Database, items: List<String>)
    @Throws(MochaSdkException::class)
    abstract fun updateData(database: Database, items: List<DataType>)
}
