package com.qualeren.sdk.internal.framework.database

/**
 * Same shape as BrandCategoryEntity: id defaults to 0, rowid is required.
 */
data class SuggestionCategoryEntity(
    val id: Int = 0,
    val category: String,
    val rowid: Int,
)
