package com.qualeren.sdk.internal.framework.database

/**
 * price is a Double here but a String in ProductEntity.
 */
class ProductSummaryEntity(
    @JvmField val uid: String,
    @JvmField val name: String?,
    @JvmField val shortName: String?,
    @JvmField val sector: String?,
    @JvmField val price: Double?,
    @JvmField val link: String?,
    @JvmField val logo: String?,
)
