package com.qualeren.sdk.vibes

import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import kotlinx.coroutines.withContext

/**
 * Fetches the Pack for the given type and id.
 */
internal suspend fun VibesRepository.getPack(
    type: Vibe.Type,
    id: String
): Pack? {
    return withContext(ioDispatcher) {
        val vibeDao = proxy.database.vibeDao()
        val vibes = vibeDao.findInCategory(type.toString(), id)
        if (vibes.isEmpty()) return@withContext null // nothing to group

        val vibeDisplayModels = vibes.map { it.toVibe(moshi) }
        val metadata = vibeDao.findMetadata(type.toString(), id) ?: return@withContext null

        // The thumbnail is the first featured_image creative of the first vibe, or null when there
        // is none.
        val thumbnail = vibeDisplayModels.firstOrNull()
            ?.creatives
            ?.firstOrNull { it.type == "featured_image" }
            ?.url

        // Label is the id up to '#', without trailing '!'
        val label = id
            .substringBefore('#')
            .trimEnd('!')

        // For id "summer!!#3" the label is "summer".
        Pack(id, metadata.createdAt, metadata.updatedAt, thumbnail, label)
    }
}
