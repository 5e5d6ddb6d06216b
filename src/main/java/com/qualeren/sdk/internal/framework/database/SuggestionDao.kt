package com.qualeren.sdk.internal.framework.database

interface SuggestionDao {

    /**
     * Returns an Array, unlike the ArrayList returned by the brand DAOs.
     */
    fun queryByCategory(
        limit: Int,
        category: String,
        excludedSuggestions: Set<String>,
    ): Array<SuggestionEntity>

    fun insertAll(suggestions: ArrayList<SuggestionEntity>): List<Long>

    fun deleteByUids(uids: List<String>)

    fun updateAll(suggestions: ArrayList<SuggestionEntity>)

    fun clear()

    fun count(): Int

    /**
     * Text lookup capped by limit, with no exclusion set.
     */
    fun querySuggestions(limit: Int, query: String): Array<SuggestionEntity>
}
