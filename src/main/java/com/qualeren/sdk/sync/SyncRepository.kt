/*
 * Keeps stored sync data tied to the detected locale. Construction subscribes to the locale flow
 * so each emission enqueues a refresh, and attaches observers to the campaign and products sync
 * status. It then, through runAsyncWithCallback, cancels all sync work and wipes stored data when
 * the initial locale differs from the detected one. finalize detaches those observers and disposes
 * the subscription.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.LocaleDetector
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.runAsyncWithCallback
import java.io.IOException
import logging.AppLogger

internal class SyncRepository(
    val preferences: SdkPreferences,
    private val proxy: DatabaseHolder,
    private val localeDetector: LocaleDetector,
    private val syncLog: SyncLogger,
    val syncWorkerLauncher: SyncScheduler,
    private val syncTableCleaner: DatabaseProxyHolder,
    private val syncMonitor: SyncWorkScheduler,
    val syncStatusRepository: SyncStatusRepository,
) {

    /** The sync logger, under the name MochaSdk.start reads. */
    val logger: SyncLogger get() = syncLog

    private val disposable: io.reactivex.disposables.Disposable

    init {
        val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        // Any emission enqueues a refresh with true and null; the emitted value is not read.
        disposable = localeDetector.localeFlow
            .subscribeOn(scheduler)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { syncWorkerLauncher.enqueueRefresh(true, null) }

        // observeForever has no lifecycle owner, so these observers stay attached until finalize
        // removes them.
        syncMonitor.statusLiveData(syncMonitor.campaignSyncName).observeForever(syncMonitor.onCampaignSyncComplete)
        syncMonitor.statusLiveData(syncMonitor.productsSyncName).observeForever(syncMonitor.onProductsSyncComplete)

        runAsyncWithCallback({
            syncWorkerLauncher.cancelAllSyncWork()
            val initialLocale = localeDetector.initialLocale
            // A null initialLocale skips the reset, as does a detected locale equal to it.
            if (initialLocale != null && initialLocale != localeDetector.detectLocale()) {
                syncLog.logDebug("** Performing sync reset as a result of cancellation. **")
                // Only IllegalStateException is caught; the IOException clearAllData throws for an
                // uncleared table leaves this block.
                try {
                    clearAllData(this@SyncRepository)
                } catch (e: IllegalStateException) {
                    AppLogger.d(e, "** Error during clearAllData() **")
                }
            }
        }, null)
    }

    protected fun finalize() {
        syncMonitor.statusLiveData(syncMonitor.campaignSyncName).removeObserver(syncMonitor.onCampaignSyncComplete)
        syncMonitor.statusLiveData(syncMonitor.productsSyncName).removeObserver(syncMonitor.onProductsSyncComplete)
        disposable.dispose()
    }

    companion object {
        /**
         * Order: cancel work, clear the main database, clear the search tables of the cleaner's
         * database, then preferences; an IOException stops the run before preferences are cleared.
         */
        fun clearAllData(repository: SyncRepository) {
            repository.syncWorkerLauncher.cancelAllSyncWork()
            repository.proxy.getDatabase().clearAllTables()
            val cleanerProxy = repository.syncTableCleaner.proxy
            val database = cleanerProxy.getDatabase()
            val tables = LinkedHashSet<String>()
            // The LinkedHashSet keeps sqlite_master order and drops repeated names.
            cleanerProxy.getDatabase().query("SELECT * FROM sqlite_master WHERE type='table'", null).use {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndex("name")
                    do {
                        tables.add(it.getString(columnIndex))
                    } while (it.moveToNext())
                }
            }
            // Full-text search and spellfix tables are cleared one by one
            val searchTables = tables.filter {
                // Example: notes_fts, notesfts, words_spellfix and words_spellfix_vocab pass;
                // notes does not.
                it.endsWith("fts") || it.endsWith("_spellfix") || it.endsWith("_spellfix_vocab")
            }
            for (table in searchTables) {
                // exists is true only when the count is exactly 1; otherwise the table is skipped.
                val exists = database.query(
                    "SELECT count(*) FROM sqlite_master WHERE type='table' AND name='$table';",
                    null
                ).use {
                    it.moveToFirst() && it.getInt(0) == 1
                }
                if (exists) {
                    try {
                        // Names matching "_fts" go through p_2.clearFtsIndex instead of the DELETE.
                        if (table.endsWith("_fts")) {
                            com.google.android.gms.internal.ads.p_2.clearFtsIndex(database, table)
                            continue
                        }
                        // notesfts ends with fts but not _fts, so it reaches this DELETE, as
                        // spellfix tables do.
                        database.openHelper.writableDatabase.execSQL("DELETE FROM $table;")
                    } catch (e: Exception) {
                        throw IOException("Cannot clear table: $table", e)
                    }
                }
            }
            repository.preferences.clearAll()
        }
    }
}
