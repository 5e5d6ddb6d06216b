package com.qualeren.sdk.internal

/**
 * Defaults: at most 10 items, with retention built from org.threeten.bp.Duration.ofHours(24L).
 */
internal data class CacheConfig(
    val maxItems: Int = 10,
    val retention: org.threeten.bp.Duration = org.threeten.bp.Duration.ofHours(24L)
)
