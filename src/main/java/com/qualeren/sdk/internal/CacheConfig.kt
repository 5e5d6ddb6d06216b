package com.qualeren.sdk.internal

/**
 * Defaults: at most 10 items, with retention built from fq.d_2.b(24L).
 */
internal data class CacheConfig(
    val maxItems: Int = 10,
    val retention: fq.d_2 = fq.d_2.b(24L)
)
