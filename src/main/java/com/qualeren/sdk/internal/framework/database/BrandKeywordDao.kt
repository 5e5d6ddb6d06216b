/*
 * Storage operations on brand keyword rows: two limited lookups that skip excluded keywords, one
 * by brand uid and one by query text within given brand ids, plus bulk insert, update, delete by
 * uid, clear and count.
 */
package com.qualeren.sdk.internal.framework.database

interface BrandKeywordDao {

    fun queryByBrand(
        limit: Int,
        uid: String,
        excludedKeywords: Set<String>,
    ): ArrayList<BrandKeywordEntity>

    fun insertAll(keywords: ArrayList<BrandKeywordEntity>)

    fun deleteByUids(uids: List<String>)

    fun updateAll(keywords: ArrayList<BrandKeywordEntity>)

    fun clear()

    fun queryFiltered(
        query: String,
        brandIds: Set<String>,
        limit: Int,
        excludedKeywords: Set<String>,
    ): ArrayList<BrandKeywordEntity>

    fun count(): Int
}
