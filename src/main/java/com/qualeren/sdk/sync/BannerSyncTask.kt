/*
 * Keeps the local banner table in step with the server for SyncTable.BANNERS by plugging bannerDao
 * calls into the generic SyncTask2 steps. The init block fills the dependency fields inherited
 * from SyncTask2 from the sync container. Each override maps to exactly one DAO call.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.ApiBanner
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.database.Database
import injection.sync

internal class BannerSyncTask(
    diffEnabled: Boolean,
    cancelSignal: () -> Boolean,
) : SyncTask2<ApiBanner>(
    dataType = SyncTable.BANNERS,
    dataClass = ApiBanner::class.java,
    diffEnabled = diffEnabled,
    isCancelled = cancelSignal
) {

    init {
        val di = sync
        moshi = di.moshi
        proxy = di.database
        // Resolved from the provider, the instance is not kept.
        di.syncStatusProvider.get()
        clientConfigLoader = di.dataStore
        syncApi = di.syncApiProvider.get()
        syncHelperFactory = di.syncHostFactory.get()
        testVariant = di.sessionProvider
        syncLog = di.taskProvider.get()
    }

    override fun clearData(database: Database) {
        database.bannerDao().clear()
    }

    override fun deleteData(database: Database, data: List<String>) {
        database.bannerDao().deleteByUids(data)
    }

    @Throws(MochaSdkException::class)
    override fun insertData(database: Database, data: List<ApiBanner>) {
        // Every ApiBanner is turned into one entity with the moshi instance set in init, keeping
        // input order. An empty list gives an empty insert.
        database.bannerDao().insertAll(ArrayList(data.map { it.toEntity(moshi) }))
    }

    @Throws(MochaSdkException::class)
    override fun updateData(database: Database, data: List<ApiBanner>) {
        // This mirrors insertData but hands the entities to updateAll, so it changes existing rows
        // instead of adding new ones.
        database.bannerDao().updateAll(ArrayList(data.map { it.toEntity(moshi) }))
    }
}
