package com.qualeren.sdk.vibes

import com.qualeren.sdk.internal.framework.database.VibeRecentEntity
import kotlinx.coroutines.withContext

/** Records that [vibeId] was accessed, such that it is displayed in the "recent" category. */
internal suspend fun VibesRepository.addRecentVibe(
    vibeId: String,
) {
    // Stamps the entry with the current wall-clock time in milliseconds. The insert runs on
    // ioDispatcher.
    withContext(ioDispatcher) {
        proxy.database.vibeRecentDao().insertRecent(
            VibeRecentEntity(vibeId, System.currentTimeMillis())
        )
    }
}
