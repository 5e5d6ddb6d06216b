package com.qualeren.sdk.internal.framework.database

/**
 * Unlike products and vibes, brands have no paging method. findAll loads every row at once.
 */
internal interface BrandDao {

    fun insertAll(brands: ArrayList<BrandEntity>)

    fun updateAll(brands: ArrayList<BrandEntity>)

    fun clear()

    fun findByUid(uid: String): BannerEntity?

    fun findAll(): ArrayList<BrandEntity>

    fun count(): Int
}
