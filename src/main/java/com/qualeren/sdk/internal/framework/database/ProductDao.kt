package com.qualeren.sdk.internal.framework.database

internal interface ProductDao {
    fun insertAll(products: ArrayList<ProductEntity>): List<Long>
    fun updateAll(products: ArrayList<ProductEntity>)
    /**
     * offset is a String, not an index. Entries in excluded are left out of the page.
     */
    fun findPageExcluding(size: Int, offset: String, excluded: Set<String>) : ArrayList<ProductEntity>
    fun findPage(size: Int, offset: String) : ArrayList<ProductEntity>
    fun deleteByUids(uids: List<String>)
    fun clear()

    fun count(): Int
}
