/*
 * Wires the filter-word table into the SyncTask2 diff flow. Init pulls every dependency the base
 * class needs, plus the QuickLinkApi, out of the shared sync component, and the overrides map diff
 * batches onto filterWordDao. Inserts and deletes go through proxy.database, while clearing uses
 * the database passed in, and update batches are ignored.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.FilterWordEntity
import com.qualeren.sdk.internal.toLowerCaseLocale
import com.qualeren.sdk.sync.api.ApiFilterWords
import com.qualeren.sdk.sync.api.QuickLinkApi
import com.qualeren.sdk.sync.di.SyncComponent
import com.qualeren.sdk.sync.di.SyncWorkerFactory
import di.modules.AppComponents

/**
 * Syncs SyncTable.FILTER_WORDS into filterWordDao as one lowercased row per word, keyed by the item's
 * uid.
 */
internal class FilterWordsSync(
    diffEnabled: Boolean,
    isCancelled: () -> Boolean,
) : SyncTask2<ApiFilterWords>(
    dataType = SyncTable.FILTER_WORDS,
    dataClass = ApiFilterWords::class.java,
    diffEnabled = diffEnabled,
    isCancelled = isCancelled
) {

    lateinit var filterWordsApi: QuickLinkApi

    init {
        // The cast throws ClassCastException if AppComponents.sync is not a SyncComponent, so the
        // sync component must be in place before this task is constructed.
        val syncComponent = (AppComponents.sync as SyncComponent)
        moshi = syncComponent.moshi
        proxy = syncComponent.database
        val status = syncComponent.syncStatusProvider.get()
        clientConfigLoader  = syncComponent.dataStore
        syncApi = syncComponent.syncApiProvider.get()
        syncHelperFactory = syncComponent.syncHostFactory.get()
        testVariant = syncComponent.sessionProvider
        syncLog = syncComponent.taskProvider.get()
        filterWordsApi = syncComponent.syncBaseApiProvider.get()

    }

    override fun clearData(database: Database) {
        database.filterWordDao().clear()
    }

    override fun insertData(database: Database, items: List<ApiFilterWords>) {
        items.forEach { fw ->
            val vibeId = fw.uid
            val words = fw.words
            // Items lacking a uid or a word list are skipped rather than failing the batch. An
            // item with an empty word list makes an insert call with an empty list.
            if(vibeId == null || words == null) return@forEach
            proxy.database.filterWordDao().insert(ArrayList(words.map {
                FilterWordEntity(name = it.toLowerCaseLocale(), diffUid = vibeId)
            }))
        }
    }
    override fun deleteData(database: Database, items: List<String>) {
        // items are uids, the same values written to diffUid at insert time.
        proxy.database.filterWordDao().remove(items)
    }

    override fun updateData(database: Database, items: List<ApiFilterWords>) {
        // do nothing, for now
    }
}
