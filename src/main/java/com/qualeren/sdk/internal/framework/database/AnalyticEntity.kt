package com.qualeren.sdk.internal.framework.database

/**
 * Counters default to 0, so a new analytic starts with no clicks or impressions.
 */
internal data class AnalyticEntity(
    val id: Int = 0,

    val clicks: Int = 0,

    val impressions: Int = 0,

    val uid: String,

    val type: String,
)
