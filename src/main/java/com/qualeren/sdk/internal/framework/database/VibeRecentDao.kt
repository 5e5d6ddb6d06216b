/*
 * Suspend access to recent vibes: insert, count or delete by uid, and list VibeEntity rows by
 * type.
 */
package com.qualeren.sdk.internal.framework.database

internal interface VibeRecentDao {

    suspend fun insertRecent(recent: VibeRecentEntity)

    suspend fun countRecent(uid: String): Int

    suspend fun getRecent(type: String): List<VibeEntity>

    suspend fun deleteRecent(uid: String)
}
