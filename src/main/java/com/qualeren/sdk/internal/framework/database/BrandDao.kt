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

    /** The impl writes the brands' category links (brands_categories) here, not brand rows. */
    fun updateAll(categories: ArrayList<BrandCategoryEntity>)

    /** The sync task's name for it: each brand's category links, keyed by the brand's row id. */
    fun insertCategories(categories: List<BrandCategoryEntity>) = updateAll(ArrayList(categories))

    fun clear()

    fun count(): Int

    // The searchers' names: the impl's queryByCategory is the short-name LIKE page and
    // queryFilteredBrands the same within categories.
    fun findPage(limit: Int, pattern: String): ArrayList<BrandEntity> = queryByCategory(limit, pattern)
    fun findPageByCategory(limit: Int, pattern: String, categories: Set<String>): ArrayList<BrandEntity> =
        queryFilteredBrands(limit, pattern, categories)
}
