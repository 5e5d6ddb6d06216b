/*
 * Carries a row id and its new click count for updateClicks.
 */
package com.qualeren.sdk.internal.framework.database

internal data class AnalyticUpdateClicksEntity(
    @JvmField val id: Int,

    @JvmField val clicks: Int,
)
