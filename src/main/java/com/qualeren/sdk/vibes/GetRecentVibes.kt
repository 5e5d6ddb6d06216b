/*
 * Reads the stored recent vibes of one type from the database and converts each one with moshi.
 */
package com.qualeren.sdk.vibes

import com.qualeren.sdk.Vibe

public suspend fun VibesRepository.getRecentVibes(type: Vibe.Type): List<Vibe> {
    return proxy.database.vibeRecentDao().getRecent(type.toString()).map { recent ->
        recent.toVibe(moshi)
    }
}
