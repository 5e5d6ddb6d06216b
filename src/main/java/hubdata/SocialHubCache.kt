package hubdata

import app.mivilor.MiviLorRepo
import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient
import com.qualeren.keyboard.miviLor.internal.data.MiviLorDatabase
import com.qualeren.keyboard.miviLor.internal.data.MiviLorEntity
import mivilor.MiviLorPreferences

/**
 * The social-hub feed cached in MiviLorDatabase: the repository stores each feed it fetches with
 * its lifetime, and reads the feed back from here. The expiry time is kept in the preferences
 * under "cache_expiry_time" (milliseconds).
 */
open class SocialHubCache internal constructor(
    private val database: MiviLorDatabase,
    val preferences: MiviLorPreferences,
) {
    /** Replaces the cached feed and sets it to expire maxAgeSeconds from now. */
    fun store(items: List<MiviLorApiClient.Item>, maxAgeSeconds: Int) {
        database.miviLorDao().replaceAll(items.map { item ->
            MiviLorEntity(
                type = item.type,
                created = item.created,
                text = item.text,
                imageUrl = item.imageUrl,
                url = item.url,
                youtubeId = item.youtubeId,
                youtubeTitle = item.youtubeTitle,
                youtubeThumbnails = item.youtubeThumbnails?.joinToString("\n") { it.url },
            )
        })
        preferences.sharedPreferences.edit()
            .putLong(EXPIRY_KEY, System.currentTimeMillis() + maxAgeSeconds * 1000L)
            .apply()
    }

    /** The cached feed. */
    fun load(): List<MiviLorRepo.Item> = database.miviLorDao().getAll().map { entity ->
        MiviLorRepo.Item(
            type = entity.type,
            created = entity.created,
            text = entity.text,
            imageUrl = entity.imageUrl,
            url = entity.url,
            youtubeId = entity.youtubeId,
            youtubeTitle = entity.youtubeTitle,
            youtubeThumbnails = entity.youtubeThumbnails?.split("\n")?.filter { it.isNotEmpty() } ?: emptyList(),
        )
    }

    override fun toString(): String = "SocialHubCache(${database.openHelper.databaseName})"

    companion object {
        const val EXPIRY_KEY = "cache_expiry_time"
    }
}
