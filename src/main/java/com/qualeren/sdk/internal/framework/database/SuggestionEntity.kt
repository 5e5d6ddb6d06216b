/*
 * A suggestion row: an id, an integer value and a uid.
 */
package com.qualeren.sdk.internal.framework.database

data class SuggestionEntity(
    @JvmField val id: Int,
    @JvmField val value: Int,
    @JvmField val uid: String,
)
