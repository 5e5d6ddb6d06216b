/*
 * A category string linked to a rowid, with id defaulting to 0.
 */
package com.qualeren.sdk.internal.framework.database

data class BrandCategoryEntity(
    @JvmField val id: Int = 0,
    @JvmField val category: String,
    @JvmField val rowid: Int,
)
