/*
 * Stores quick links as summary rows; reads return them with relations.
 */
package com.qualeren.sdk.internal.framework.database

internal interface QuickLinkDao {

    fun getAll(): ArrayList<ProductWithRelation>

    fun insertAll(quickLinks: ArrayList<ProductSummaryEntity>)

    fun clear()

    fun count(): Int
}
