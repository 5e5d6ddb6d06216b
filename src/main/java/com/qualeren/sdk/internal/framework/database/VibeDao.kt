/*
 * Declares vibe storage. It covers bulk writes of vibes and their category links, paged queries by
 * type with an optional category set, and lookups by type and by category. It also covers pack
 * metadata, grouped vibes, deletion by uid, clearing and counting.
 */
package com.qualeren.sdk.internal.framework.database

internal interface VibeDao {

    /**
     * Takes vibe rows, while insertAll below takes category links rather than vibes.
     */
    fun observeAll(vibes: ArrayList<VibeEntity>): List<Long>

    fun insertAll(categories: ArrayList<VibeCategoryEntity>)

    fun updateAll(vibes: ArrayList<VibeEntity>)

    fun findFiltered(offset: String, vibeTypes: List<String>, excluded: Set<String>, size: Int): ArrayList<VibeEntity>

    fun findPageByUids(excluded: List<String>, size: Int, offset: String): ArrayList<VibeEntity>

    /**
     * The suspend functions need a coroutine caller, while the plain ones return their result
     * directly.
     */
    suspend fun findByType(type: String): List<VibeEntity>

    fun deleteByUids(uids: List<String>)

    fun clear()

    fun count(): Int

    suspend fun findMetadata(uid: String, type: String): PackMetadata?

    suspend fun findGroupedVibes(type: String): Map<String, List<VibeEntity>>

    suspend fun findInCategory(type: String, category: String): List<VibeEntity>

    suspend fun findMetadataMap(type: String): Map<String, PackMetadata>

    // The searcher's names: the impl's findPageByUids matches types (not uids) and findFiltered
    // categories.
    fun findByType(types: List<String>, max: Int, pattern: String): ArrayList<VibeEntity> = findPageByUids(types, max, pattern)
    /**
     * Arguments are reordered here: pattern is passed as findFiltered's offset and max as its
     * size. In findByType above, types becomes excluded, max becomes size and pattern becomes
     * offset.
     */
    fun findByTypeInCategories(pattern: String, types: List<String>, categories: Set<String>, max: Int): ArrayList<VibeEntity> =
        findFiltered(pattern, types, categories, max)
}
