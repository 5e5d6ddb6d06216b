package com.qualeren.sdk.internal.framework.database

/**
 * id defaults to 0, while rowid must always be supplied.
 */
data class BrandCategoryEntity(
    val id: Int = 0,
    val category: String,
    val rowid: Int,
)
