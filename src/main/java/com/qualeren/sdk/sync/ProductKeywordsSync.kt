/*
 * Mirrors the product keyword table by giving SyncTask2 the PRODUCTS_KEYWORDS table and the
 * ApiProductKeyword type. The overrides turn uid lists into deletes and keyword records into
 * entities.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.sync.api.ApiProductKeyword
import components.From as AppComponents

/**
 * Syncs product keywords; every operation, clear and delete included, goes through
 * productKeywordDao.
 */
internal class ProductKeywordsSync(diffEnabled: Boolean, cancelSignal: () -> Boolean) :
    SyncTask2<ApiProductKeyword>(
        SyncTable.PRODUCTS_KEYWORDS,
        ApiProductKeyword::class.java,
        diffEnabled,
        cancelSignal
    ) {

    init {
        AppComponents.sync.inject(this)
    }

    override fun clearData(database: Database) {
        database.productKeywordDao.clear()
    }

    override fun deleteData(database: Database, data: List<String>) {
        database.productKeywordDao.deleteByUids(data)
    }

    override fun updateData(database: Database, data: List<ApiProductKeyword>) {
        // Unlike the keyboard theme sync, toEntity here takes no moshi argument.
        val entities = data.map { it.toEntity() }

        // Update and insert differ only in which DAO method receives the copied ArrayList, so a
        // record set can be sent through either path unchanged.
        database.productKeywordDao.updateAll(ArrayList(entities))
    }

    override fun insertData(database: Database, data: List<ApiProductKeyword>) {
        val entities = data.map { it.toEntity() }

        database.productKeywordDao.insertAll(ArrayList(entities))
    }
}
