/*
 * Keeps the vibes table and its search helpers in step with vibe diffs. Inserts write one
 * VibeEntity per item, then use the ids the DAO returns to add one category row per category, and
 * updates reuse the same insert path. After a fetch, the set of affected vibe types is emitted
 * through contentNotifier, and onDatabaseCleared rebuilds vibes_spellfix from vibes_vocab.
 */
package com.qualeren.sdk.sync

import com.google.android.gms.internal.ads.p_2
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.content.ContentNotification
import com.qualeren.sdk.internal.framework.api.response.ApiVibe
import com.qualeren.sdk.internal.framework.data.StateHolder
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.DatabaseConverters
import com.qualeren.sdk.internal.framework.database.VibeCategoryEntity
import com.qualeren.sdk.internal.framework.database.VibeEntity
import com.qualeren.sdk.sync.di.SyncComponent
import com.qualeren.sdk.sync.di.SyncWorkerFactory
import di.modules.AppComponents

internal class VibeSync(
    diffEnabled: Boolean,
    isCancelled: () -> Boolean,
) : SyncTask2<ApiVibe>(
    dataType = SyncTable.VIBES,
    dataClass = ApiVibe::class.java,
    diffEnabled = diffEnabled,
    isCancelled = isCancelled
) {

    lateinit var contentNotifier: StateHolder

    init {
        val syncComponent = (AppComponents.sync as SyncComponent)
        moshi = syncComponent.moshi
        proxy = syncComponent.database
        val status = syncComponent.syncStatusProvider.get()
        clientConfigLoader  = syncComponent.dataStore
        syncApi = syncComponent.syncApiProvider.get()
        syncHelperFactory = syncComponent.syncHostFactory.get()
        testVariant = syncComponent.sessionProvider
        syncLog = syncComponent.taskProvider.get()
        contentNotifier = syncComponent.dataSource
    }

    override fun clearData(database: Database) {
        database.vibeDao().clear()
        p_2.clearFtsIndex(database, "vibes_fts")
    }

    override fun insertData(database: Database, items: List<ApiVibe>) {
        val vibeEntityJoiners = arrayListOf<VibeCategoryEntity>()
        // A missing uid or type throws MochaSdkException and aborts the whole batch. A missing
        // createdAt defaults to the current time and a missing rank to 0. Creatives are stored as
        // JSON and keywords as one comma-joined string.
        val vibeEntities = database.vibeDao().observeAll(ArrayList(items.map {
            VibeEntity(
                vibeId = it.uid ?: throw MochaSdkException("ApiVibe Missing: uid"),
                vibeType = it.type ?: throw MochaSdkException("ApiVibe Missing: type"),
                createdAt = it.createdAt ?: System.currentTimeMillis(),
                vibeName = it.name,
                thumbnail = it.thumbnail,
                rank = it.rank ?: 0,
                featured = it.featured,
                creatives = moshi.adapter<List<ApiVibe.Creative>>(ApiVibe.creativesListType).toJson(it.creatives),
                keywords = DatabaseConverters.joinCommas(it.keywords)
            )
        }))

        // The returned ids are taken as index-aligned with items. Example: items [A, B] returning
        // [10, 11], where A has categories x and y, yield rows (10, x) and (10, y). A vibe without
        // categories adds no rows.
        items.forEachIndexed { index, vibeItem ->
            val vibeId = vibeEntities[index].toInt()
            vibeItem.categories?.map { category ->
                VibeCategoryEntity(rowid = vibeId, category = category)
            }?.toList()?.also { vibeEntityJoiners.addAll(it) }
        }

        // Skips the DAO call when no item had categories.
        if (vibeEntityJoiners.isNotEmpty())
            database.vibeDao().insertAll(vibeEntityJoiners)
    }

    override fun deleteData(database: Database, items: List<String>) {
        database.vibeDao().deleteByUids(items)
    }

    override fun onDataFetched(dataRef: String, items: List<ApiVibe>) {
        // Collected into a set, so each type appears once however many items share it.
        val typeUpdates = items.map { Vibe.Type.fromString(it.type) }.toSet()
        ContentNotification(dataRef, typeUpdates).also { contentNotification ->
            contentNotifier.state.emit(contentNotification)
        }
    }

    override fun updateData(database: Database, items: List<ApiVibe>) {
        insertData(database, items)
    }

    override fun onDatabaseCleared(database: Database) {
        // Both spellfix tables are emptied before the insert, so the rebuild never stacks rows on
        // the previous contents. Each vocab term goes in with its count as rank.
        val delete1 = "DELETE FROM vibes_spellfix"
        val delete2 = "DELETE FROM vibes_spellfix_vocab"
        val insert1 = "INSERT INTO vibes_spellfix(word, rank) SELECT term, cnt FROM vibes_vocab"
        database.compileStatement(delete1).execute()
        database.compileStatement(delete2).execute()
        database.compileStatement(insert1).execute()
    }
}
