/*
 * Syncs one of two tables chosen by kind: 1 selects suggestions, and any other value selects brand
 * keywords. Every DAO override repeats the same kind != 1 test that the constructor uses to pick
 * the table and item class. Brand keywords map one-to-one onto entities. Suggestions are inserted
 * first and then linked to their categories through the returned row ids.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.ApiSuggestion
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.SuggestionCategoryEntity as SuggestionCategory
import com.qualeren.sdk.internal.framework.database.SuggestionEntity as Suggestion2
import com.qualeren.sdk.internal.framework.api.response.DiffableItem
import com.qualeren.sdk.sync.api.ApiBrandKeyword
import injection.sync

internal class KeywordSyncTask(
    diffEnabled: Boolean,
    cancelSignal: () -> Boolean,
    val kind: Int,
) : SyncTask2<DiffableItem>(
    dataType = when (kind) {
        /**
         * For example, kind 1 gives SUGGESTIONS, while kind 0 or kind 2 gives BRANDS_KEYWORDS.
         */
        1 -> SyncTable.SUGGESTIONS
        else -> SyncTable.BRANDS_KEYWORDS
    },
    dataClass = when (kind) {
        // The class is picked by the same kind test as dataType, so the table and the item class
        // stay paired.
        1 -> ApiSuggestion::class.java
        else -> ApiBrandKeyword::class.java
    } as Class<DiffableItem>,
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
        // kind != 1 means brand keywords, which is the same split the constructor makes.
        when (kind != 1) {
            true -> database.brandKeywordDao().clear()
            else -> database.suggestionDao().clear()
        }
    }

    override fun deleteData(database: Database, data: List<String>) {
        when (kind != 1) {
            true -> database.brandKeywordDao().deleteByUids(data)
            else -> database.suggestionDao().deleteByUids(data)
        }
    }

    override fun insertData(database: Database, data: List<DiffableItem>) {
        when (kind != 1) {
            true -> {
                // Brand keywords are converted without moshi and get no category rows.
                database.brandKeywordDao().insertAll(ArrayList(data.map { (it as ApiBrandKeyword).toEntity() }))
            }
            else -> {
                val categories: ArrayList<SuggestionCategory> = ArrayList()
                val ids = database.suggestionDao().insertAll(ArrayList(data.map {
                    it as ApiSuggestion
                    // A suggestion without a uid throws before insertAll runs, so nothing from
                    // this batch is written by this call. A null value is stored as 0.
                    val uid = it.uid ?: throw MochaSdkException("ApiSuggestion Missing: uid")
                    val instant = it.value ?: 0
                    Suggestion2(0, instant, uid)
                }))
                data.forEachIndexed { apiSuggestionIndex, item ->
                    val ik = item as ApiSuggestion
                    // ids[i] is taken as the row id of data[i], so this depends on insertAll
                    // returning ids in input order. Suggestions with null categories add no rows.
                    val suggestionId = ids[apiSuggestionIndex].toInt()
                    val catList = ik.categories ?: return@forEachIndexed
                    categories.addAll(catList.map { id ->
                        SuggestionCategory(rowid = suggestionId, category = id)
                    })
                }
                // The category insert is skipped when no suggestion had categories.
                if (categories.isNotEmpty()) {
                    database.suggestionDao().insertCategories(categories)
                }
            }
        }
    }

    @Throws(MochaSdkException::class)
    override fun updateData(database: Database, data: List<DiffableItem>) {
        when (kind != 1) {
            true -> {
                // Brand keywords are updated in place through updateAll, while suggestions reuse
                // insertData, category rows included.
                database.brandKeywordDao().updateAll(ArrayList(data.map { (it as ApiBrandKeyword).toEntity() }))
            }
            else -> {
                insertData(database, data)
            }
        }
    }
}
