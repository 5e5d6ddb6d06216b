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

    /** The impl writes the suggestions' category links here, not suggestion rows. */
    fun updateAll(categories: ArrayList<SuggestionCategoryEntity>)

    /** The sync task's name for it: each suggestion's category links, keyed by its row id. */
    fun insertCategories(categories: List<SuggestionCategoryEntity>) = updateAll(ArrayList(categories))

    fun clear()

    fun count(): Int

    /**
     * Text lookup capped by limit, with no exclusion set.
     */
    fun querySuggestions(limit: Int, query: String): Array<SuggestionEntity>

    /** The searcher's name: the impl's queryByCategory takes the pattern and the categories. */
    fun querySuggestionsByCategory(limit: Int, pattern: String, categories: Set<String>): Array<SuggestionEntity> =
        queryByCategory(limit, pattern, categories)
}
