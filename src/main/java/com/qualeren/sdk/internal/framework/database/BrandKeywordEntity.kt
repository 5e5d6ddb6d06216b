package com.qualeren.sdk.internal.framework.database

/**
 * id defaults to 0, so callers may build rows without one.
 */
data class BrandKeywordEntity(
    val id: Int = 0,
    val uid: String,
    val brandUid: String,
    val keyword: String,
)
