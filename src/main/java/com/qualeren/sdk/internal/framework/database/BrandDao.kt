package com.qualeren.sdk.internal.framework.database

interface BrandDao {

    /**
     * Returns null when no stored brand has this uid.
     */
    fun findByUid(uid: String): BrandEntity?

    fun queryFilteredBrands(
        limit: Int,
        excludedBrandUids: String,
        excludedUids: Set<String>,
    ): ArrayList<BrandEntity>

    /**
     * Unlike BrandCategoryDao, this category lookup takes no exclusion set.
     */
    fun queryByCategory(
        limit: Int,
        category: String,
    ): ArrayList<BrandEntity>

    fun insertAll(brands: ArrayList<BrandEntity>): List<Long>

    fun deleteByUids(uids: List<String>)

    fun updateAll(brands: ArrayList<BrandEntity>)

    fun clear()

    fun count(): Int
}
