/*
 * Reports whether the database holds at least one recent vibe of the given type.
 */
package com.qualeren.sdk.vibes

import com.qualeren.sdk.Vibe

internal suspend fun VibesRepository.hasRecentVibes(type: Vibe.Type): Boolean {
    return proxy.database.vibeRecentDao().countRecent(type.toString()) > 0
}
