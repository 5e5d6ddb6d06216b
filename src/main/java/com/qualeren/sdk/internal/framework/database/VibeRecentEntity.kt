/*
 * Recent-use record pairing a uid with its Long timestamp.
 */
package com.qualeren.sdk.internal.framework.database

internal data class VibeRecentEntity(
    @JvmField val uid: String,

    @JvmField val timestamp: Long
)
