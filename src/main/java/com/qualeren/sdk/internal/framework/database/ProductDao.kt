/*
 * Declares product storage: bulk insert returning Long ids, category links, updates, and paged
 * queries taking a size and a string, with or without a category set. It also covers deletion by
 * uid, clearing and counting.
 */
package com.qualeren.sdk.internal.framework.database

internal interface ProductDao {
    fun insertAll(products: List<ProductEntity>): List<Long>
    fun insertCategories(categories: List<ProductCategoryEntity>)
    fun updateAll(products: ArrayList<ProductEntity>)
    fun findPageByCategory(size: Int, offset: String, categories: Set<String>) : ArrayList<ProductEntity>
    fun findPage(size: Int, offset: String) : ArrayList<ProductEntity>
    fun deleteByUids(uids: List<String>)
    fun clear()

    fun count(): Int
}
