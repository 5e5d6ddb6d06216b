package com.qualeren.sdk.internal.framework.database

/**
 * A row of the quicklinks table. value is a Double here.
 */
class ProductSummaryEntity(
    @JvmField val uid: String,
    @JvmField val title: String?,
    @JvmField val link: String?,
    @JvmField val thumbnail: String?,
    @JvmField val value: Double?,
    @JvmField val packageName: String?,
    @JvmField val fallbackUrl: String?,
)
