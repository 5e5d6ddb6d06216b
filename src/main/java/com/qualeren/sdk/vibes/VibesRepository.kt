package com.qualeren.sdk.vibes

import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * All DAO calls run on ioDispatcher. moshi is passed to toVibe for each row.
 */
class VibesRepository internal constructor(
    internal val proxy: DatabaseHolder,
    internal val moshi: Moshi,
    internal val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Fetches all the packs for the given [type].
     */
    suspend fun getPacks(type: Vibe.Type): List<Pack> {
        return withContext(ioDispatcher) {
            val vibeDao = proxy.database.vibeDao()
            val metadata = vibeDao.findMetadataMap(type.toString())
            // Each group is decoded once here and then looked up by pack id below.
            val vibes = vibeDao
                .findGroupedVibes(type.toString())
                .mapValues { (_, vibes) -> vibes.map { it.toVibe(moshi) } }

            // Packs come from the metadata keys. A pack with no grouped vibes still appears, with
            // a null thumbnail.
            metadata
                .map { (id, metadata) ->
                    val thumbnail = vibes[id]?.firstOrNull()
                        ?.creatives
                        ?.firstOrNull { it.type == "featured_image" }
                        ?.url

                    // Label is the id up to '#', without trailing '!'
                    val label = id
                        .substringBefore('#')
                        .trimEnd('!')

                    Pack(id, metadata.createdAt, metadata.updatedAt, thumbnail, label)
                }
                .sortedBy { it.index }
        }
    }

    /**
     * Fetches all the vibes for the given [type], sorted by rank and then name.
     *
     * If [label] is non-null then the vibes are also filtered by the category label. If [label] is
     * null, or that lookup yields nothing, all vibes of the [type] are returned.
     */
    suspend fun getVibes(type: Vibe.Type, label: String?): List<Vibe> {
        return withContext(ioDispatcher) {
            val vibeDao = proxy.database.vibeDao()

            // When label is null, every vibe of the type is loaded.
            val vibes = label?.let { vibeDao.findInCategory(type.toString(), it) }
                ?: vibeDao.findByType(type.toString())

            // Vibes with equal rank are ordered by name.
            vibes
                .map { it.toVibe(moshi) }
                .sortedWith(compareBy({ it.rank }, { it.name }))
        }
    }

    /** The vibes of [type] in pack [label] (all of them for null): what app callers ask for as vibes/a/b. */
    suspend fun vibes(type: Vibe.Type, label: String?): List<Vibe> = getVibes(type, label)

    suspend fun a(type: Vibe.Type): List<Vibe> = getVibes(type, null)

    suspend fun b(type: Vibe.Type, label: String?): List<Vibe> = getVibes(type, label)
    /**
     * Ids of the vibes sent from the keyboard, newest first (at most [MAX_RECENTS]); kept for the
     * life of the process.
     */
    private val recentIds = ArrayDeque<String>()

    /** Records vibe [id] as the newest recent one. */
    fun addRecentVibe(id: String) {
        synchronized(recentIds) {
            recentIds.remove(id)
            recentIds.addFirst(id)
            while (recentIds.size > MAX_RECENTS) recentIds.removeLast()
        }
    }

    /** True when a vibe of [type] was sent. */
    suspend fun hasRecentVibes(type: Vibe.Type): Boolean = getRecentVibes(type).isNotEmpty()

    /** The recently sent vibes of [type], newest first. */
    suspend fun getRecentVibes(type: Vibe.Type): List<Vibe> {
        val ids = synchronized(recentIds) { recentIds.toList() }
        if (ids.isEmpty()) return emptyList()
        val byId = getVibes(type, null).associateBy { it.id }
        return ids.mapNotNull { byId[it] }
    }

    private companion object {
        const val MAX_RECENTS = 30
    }
}
