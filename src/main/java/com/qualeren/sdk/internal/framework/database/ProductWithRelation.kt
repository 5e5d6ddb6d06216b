/*
 * Pairs a product summary row with an optional related analytic entity.
 */
package com.qualeren.sdk.internal.framework.database

internal class ProductWithRelation(
    val product: ProductSummaryEntity,
    val relatedEntity: AnalyticEntity?,
)
