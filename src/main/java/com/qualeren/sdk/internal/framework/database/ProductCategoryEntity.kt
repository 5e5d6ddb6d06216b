/*
 * Category link row for ProductDao.insertCategories, pairing a category with a rowid.
 */
package com.qualeren.sdk.internal.framework.database

internal data class ProductCategoryEntity(
    @JvmField val id: Int = 0,

    @JvmField val category: String,

    @JvmField val rowid: Int
)
