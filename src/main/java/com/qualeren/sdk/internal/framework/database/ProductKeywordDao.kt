/*
 * Declares writes of tag rows and two product queries, by category or by text, each taking a limit
 * and a set of brands to exclude.
 */
package com.qualeren.sdk.internal.framework.database

interface ProductKeywordDao {

    fun queryByCategory(
        limit: Int,
        category: String,
        excludedBrands: Set<String>,
    ): ArrayList<ProductEntity>

    fun insertAll(brandCategories: ArrayList<TagEntity>)

    fun deleteByUids(uids: List<String>)

    fun updateAll(brandCategories: ArrayList<TagEntity>)

    fun clear()

    /**
     * The parameter order differs from queryByCategory: the limit comes third here.
     */
    fun queryFiltered(
        query: String,
        excludedBrands: Set<String>,
        limit: Int,
        excludedCategories: Set<String>,
    ): ArrayList<ProductEntity>

    fun count(): Int
}
