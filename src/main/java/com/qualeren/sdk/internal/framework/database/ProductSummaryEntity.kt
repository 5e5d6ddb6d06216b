package com.qualeren.sdk.internal.framework.database

/**
 * price is a Double here but a String in ProductEntity.
 */
class ProductSummaryEntity(
    val uid: String,
    val name: String?,
    val shortName: String?,
    val sector: String?,
    val price: Double?,
    val link: String?,
    val logo: String?,
)
