/*
 * Analytics row holding click and impression counts for one uid and type.
 */
package com.qualeren.sdk.internal.framework.database

internal data class AnalyticEntity(
    @JvmField val id: Int = 0,

    @JvmField val clicks: Int = 0,

    @JvmField val impressions: Int = 0,

    @JvmField val uid: String,

    @JvmField val type: String,
)
