package com.qualeren.sdk.internal.framework.database

/**
 * value is stored as an Int.
 */
data class SuggestionEntity(
    @JvmField val id: Int,
    @JvmField val uid: String,
    @JvmField val value: Int,
)
