package com.qualeren.sdk.internal.framework.database

/**
 * value is stored as an Int.
 */
data class SuggestionEntity(
    val id: Int,
    val uid: String,
    val value: Int,
)
