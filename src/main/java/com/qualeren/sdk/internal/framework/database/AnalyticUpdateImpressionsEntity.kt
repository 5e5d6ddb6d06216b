/*
 * Carries a row id and its new impression count for updateImpressions.
 */
package com.qualeren.sdk.internal.framework.database

internal data class AnalyticUpdateImpressionsEntity(
    @JvmField val id: Int,

    @JvmField val impressions: Int
)
