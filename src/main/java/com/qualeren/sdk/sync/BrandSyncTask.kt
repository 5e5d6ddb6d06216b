/*
 * Syncs brands into the local database for SyncTable.BRANDS on top of SyncTask2. An insert writes
 * one BrandEntity per ApiBrand and then uses the row ids the DAO returns to attach each brand's
 * categories in a second batch, so both steps depend on the same input order. Updates reuse the
 * insert path. Once the database has been cleared, the spellfix tables are rebuilt from the brands
 * vocabulary table.
 */
package com.qualeren.sdk.sync

import com.google.android.gms.internal.ads.p_2
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.ApiBrand
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.BrandCategoryEntity
import com.qualeren.sdk.internal.framework.database.BrandEntity
import injection.sync

internal class BrandSyncTask(
    diffEnabled: Boolean,
    cancelSignal: () -> Boolean,
) : SyncTask2<ApiBrand>(
    dataType = SyncTable.BRANDS,
    dataClass = ApiBrand::class.java,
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
        database.brandDao().clear()
        p_2.clearFtsIndex(database, "brands_fts")
    }

    override fun deleteData(database: Database, data: List<String>) {
        database.brandDao().deleteByUids(data)
    }

    override fun insertData(database: Database, data: List<ApiBrand>) {
        val categories: ArrayList<BrandCategoryEntity> = ArrayList()
        val ids = database.brandDao().insertAll(ArrayList(data.map {
            // uid, type and rank are required. The map runs in full before insertAll is called, so
            // the first brand missing any of them throws MochaSdkException and none of this batch
            // is written by this call.
            val uid = it.uid ?: throw MochaSdkException("ApiBrand Missing: uid")
            val type = it.type ?: throw MochaSdkException("ApiBrand Missing: type")
            val rank = it.rank?.toInt() ?: throw MochaSdkException("ApiBrand Missing: rank")
            BrandEntity(
                0,
                uid,
                type,
                it.title,
                it.shortName,
                it.link,
                it.offerLabel,
                it.description,
                rank,
                it.rootDomain,
                it.site,
                it.creatives?.logoSquare,
                it.creatives?.icons,
                it.searchTerms,
                it.hashtags,
                it.keywords,
                it.searchUrl,
                it.recommendable,
            )
        }))
        // ids[index] is taken to be the row id of data[index], which relies on insertAll returning
        // one id per entity in input order. For example, three brands give ids[0], ids[1] and
        // ids[2].
        data.forEachIndexed { index, brand ->
            val brandId = ids[index].toInt()
            // A brand with null categories is skipped through return@forEachIndexed. A brand with
            // row id 12 and categories c1 and c2 adds the rows (12, c1) and (12, c2).
            categories.addAll(brand.categories?.map { id ->
                BrandCategoryEntity(rowid = brandId, category = id)
            } ?: return@forEachIndexed)
        }
        // If no brand had categories, the category insert is skipped entirely.
        if (categories.isNotEmpty()) {
            database.brandDao().insertCategories(categories)
        }
    }

    override fun updateData(database: Database, data: List<ApiBrand>) {
        // Updates go through insertData, so they rely on the DAO's insert behaviour for rows that
        // already exist, and they add category rows again.
        insertData(database, data)
    }

    override fun onDatabaseCleared(database: Database) {
        val suffix = "_spellfix"
        val table = "brands"

        // The table names resolve to brands_spellfix, brands_spellfix_vocab and brands_vocab. Both
        // deletes run before the insert, so brands_spellfix is refilled from empty with each term
        // and count taken from brands_vocab.
        database.compileStatement("DELETE FROM $table$suffix").execute()
        database.compileStatement("DELETE FROM $table${suffix}_vocab").execute()
        database.compileStatement("INSERT INTO $table$suffix(word, rank) SELECT term, cnt FROM $table" + "_vocab").execute()
    }
}
