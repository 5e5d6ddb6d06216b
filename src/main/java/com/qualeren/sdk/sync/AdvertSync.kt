/*
 * Supplies the advert storage steps for DataSyncTask on SyncTable.ADVERTS: clearing the table,
 * deleting rows by uid, and inserting or updating rows. The sync flow itself lives in the base
 * class. The insert and update overrides map each ApiAdvert with toEntity into a new ArrayList
 * before calling advertDao.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.ApiAdvert
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.database.Database
import components.From

internal class AdvertSync(delta: Boolean, cancelSignal: () -> Boolean) : DataSyncTask<ApiAdvert>(SyncTable.ADVERTS, ApiAdvert::class.java, delta, cancelSignal) {
    init {
        From.sync.inject(this)
    }

    override fun clearData(database: Database) {
        database.advertDao.clear()
    }

    override fun deleteData(database: Database, data: List<String>) {
        database.advertDao.deleteByUids(data)
    }

    @Throws(MochaSdkException::class)
    override fun insertData(database: Database, data: List<ApiAdvert>) {
        database.advertDao.insertAll(ArrayList(data.map { it.toEntity() }))
    }

    @Throws(MochaSdkException::class)
    override fun updateData(database: Database, data: List<ApiAdvert>) {
        database.advertDao.updateAll(ArrayList(data.map { it.toEntity() }))
    }
}
