/*
 * Syncs products together with their category links and their search helper tables. Inserts write
 * product rows first, then use the returned row ids to build ProductCategoryEntity rows, so each
 * category row points at the rowid of its own product. Updates reuse the insert path. Clearing
 * removes product rows and then hands the fts table name to p_2.clearFtsIndex. onDatabaseCleared
 * empties the spellfix tables and refills them from the fts vocabulary table.
 */
package com.qualeren.sdk.sync

import com.google.android.gms.internal.ads.p_2
import com.qualeren.sdk.internal.framework.api.response.ApiProduct
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.ProductCategoryEntity
import components.From as AppComponents

internal class ProductsSync(diffEnabled: Boolean, cancelSignal: () -> Boolean) : SyncTask2<ApiProduct>(
    SyncTable.PRODUCTS,
    ApiProduct::class.java, diffEnabled, cancelSignal
) {

    init {
        AppComponents.sync.inject(this)
    }

    override fun clearData(database: Database) {
        database.productDao.clear()
        // After the product rows, p_2.clearFtsIndex also receives the "products_fts" table name with the
        // database.
        p_2.clearFtsIndex(database, "products_fts")
    }

    override fun deleteData(database: Database, data: List<String>) {
        database.productDao.deleteByUids(data)
    }

    override fun updateData(database: Database, data: List<ApiProduct>) {
        // Changed products take the same row-id and category path as new ones; whether existing
        // rows are replaced depends on how productDao.insertAll handles conflicts.
        insertData(database, data)
    }

    override fun insertData(database: Database, data: List<ApiProduct>) {
        val productCategories = mutableListOf<ProductCategoryEntity>()

        val productEntities = data.map { it.toEntity() }
        // insertAll returns one row id per entity, and the loop below reads those ids by position.
        val productIds = database.productDao.insertAll(productEntities)

        // Inserted row ids come back in the same order as the products
        data.forEachIndexed { index, product ->
            val productId = productIds[index]

            // A product with null categories adds nothing. Each category becomes one row: a
            // product stored at rowid 7 with categories [a, b] yields (7, a) and (7, b). toInt
            // narrows the Long row id.
            product.categories?.mapTo(productCategories) {
                ProductCategoryEntity(rowid = productId.toInt(), category = it)
            }
        }

        // This skips the DAO call when no product had categories, which includes an empty data
        // list.
        if (productCategories.isNotEmpty()) {
            database.productDao.insertCategories(productCategories)
        }
    }

    override fun onDatabaseCleared(database: Database) {
        val triggersTableName = "products"

        // Clears old spellfix table
        val dropTablesQuery = "DELETE FROM ${triggersTableName}_spellfix"

        //Clears old vocabulary table
        val dropVocabTableQuery = "DELETE FROM ${triggersTableName}_spellfix_vocab"

        //Refills the spellfix table from the fts vocabulary table
        val vocabTableInsertQuery =
            "INSERT INTO ${triggersTableName}_spellfix(word, rank) SELECT term, cnt FROM ${triggersTableName}_vocab"

        // The order matters: both tables are emptied before the spellfix table is refilled from
        // products_vocab, with term stored as word and cnt as rank.
        with(database) {
            compileStatement(dropTablesQuery).execute()
            compileStatement(dropVocabTableQuery).execute()
            compileStatement(vocabTableInsertQuery).execute()
        }
    }
}
