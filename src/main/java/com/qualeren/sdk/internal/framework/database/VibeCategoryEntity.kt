package com.qualeren.sdk.internal.framework.database

/**
 * id defaults to 0. rowid has no default and must be supplied.
 */
internal data class VibeCategoryEntity(
    val id: Int = 0,

    val category: String,

    val rowid: Int
)
