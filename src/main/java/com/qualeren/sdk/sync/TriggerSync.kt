/*
 * Maps trigger diffs onto the DAO: inserts save, updates replace, deletes pass the uid list, and
 * clearing empties the table. Each batch is converted as a whole before the DAO is called, so if
 * toTrigger throws for one item, the DAO receives nothing from that batch.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.ApiTrigger
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.sync.di.SyncComponent
import com.qualeren.sdk.sync.di.SyncWorkerFactory
import di.modules.AppComponents

/**
 * Syncs SyncTable.TRIGGERS through triggerDao, converting each ApiTrigger with toTrigger.
 */
internal class TriggerSync(
    diffEnabled: Boolean,
    isCancelled: () -> Boolean,
) : SyncTask2<ApiTrigger>(
    dataType = SyncTable.TRIGGERS,
    dataClass = ApiTrigger::class.java,
    diffEnabled = diffEnabled,
    isCancelled = isCancelled
) {

    /**
     * Fills the base class's lateinit fields. This must complete before execute runs.
     */
    init {
        // Throws ClassCastException when AppComponents.sync is not a SyncComponent, which fails
        // construction.
        val syncComponent = (AppComponents.sync as SyncComponent)
        moshi = syncComponent.moshi
        proxy = syncComponent.database
        val status = syncComponent.syncStatusProvider.get()
        clientConfigLoader  = syncComponent.dataStore
        syncApi = syncComponent.syncApiProvider.get()
        syncHelperFactory = syncComponent.syncHostFactory.get()
        testVariant = syncComponent.sessionProvider
        syncLog = syncComponent.taskProvider.get()
    }

    override fun clearData(database: Database) {
        database.triggerDao().clear()
    }

    @Throws(MochaSdkException::class)
    override fun insertData(database: Database, items: List<ApiTrigger>) {
        database.triggerDao().save(ArrayList(items.map { it.toTrigger() }))

    }

    override fun deleteData(database: Database, items: List<String>) {
        // items are uids, not trigger objects.
        database.triggerDao().delete(items)
    }

    @Throws(MochaSdkException::class)
    override fun updateData(database: Database, items: List<ApiTrigger>) {
        // Updates use replace rather than save, and both take the whole converted batch.
        database.triggerDao().replace(ArrayList(items.map { it.toTrigger() }))
    }
}
