/*
 * Declares banner-table operations: batch writes, uid deletes and lookups, full listing, counting
 * and clearing.
 */
package com.qualeren.sdk.internal.framework.database

internal interface BannerDao {

    fun insertAll(brands: ArrayList<BannerEntity>)

    fun updateAll(brands: ArrayList<BannerEntity>)

    fun clear()

    fun deleteByUids(uids: List<String>)

    fun findByUid(uid: String): BannerEntity?

    fun findAll(): ArrayList<BannerEntity>

    fun count(): Int
}
