/*
 * A keyword tied to a brand uid; rowid defaults to 0.
 */
package com.qualeren.sdk.internal.framework.database

data class BrandKeywordEntity(
    @JvmField val uid: String,
    @JvmField val brandUid: String,
    @JvmField val keyword: String,
    @JvmField val rowid: Int = 0,
)
