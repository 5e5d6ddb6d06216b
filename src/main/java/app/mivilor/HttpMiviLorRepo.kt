/*
 * Returns social hub items, first refreshing the cache from the network when the stored expiry
 * time has passed. The expiry is read from the cache's shared preferences under cache_expiry_time
 * and compared with the current time in milliseconds. A missing key reads as 0, so the first call
 * always fetches. A failed response throws IOException before anything is stored. On every path
 * the returned list comes from cache.load, not straight from the response.
 */
package app.mivilor

import cache.SocialHubCache
import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.IOException

internal class HttpMiviLorRepo(
    private val apiClient: MiviLorApiClient,
    private val cache: SocialHubCache,
    private val cacheControlParser: androidx.activity.PillButtons
) : MiviLorRepo {
    private val dispatcher by lazy { Dispatchers.IO }

    /**
     * The whole body, including the cache reads and writes, runs on the IO dispatcher.
     */
    override suspend fun getItems(): List<MiviLorRepo.Item> = withContext(dispatcher) {
        if (System.currentTimeMillis() > cache.preferences.sharedPreferences.getLong("cache_expiry_time", 0L)) {
            Logger.debug("get items from network due to cache ($cache) expiry")
            val response = apiClient.fetchItems()
            if (!response.isSuccessful) {
                throw IOException("Unable to get social hub content")
            }
            val cacheControl = response.headers()["Cache-Control"]
            // Cache lifetime in seconds: the header's max-age for public responses, otherwise four hours
            var maxAge: Int
            if (cacheControl != null) {
                // Example: "public, max-age=600" splits into [public] and [max-age, 600], giving
                // isPublic true and maxAge 600. "private, max-age=600" lacks public, so the
                // four-hour default applies. Names are compared case-sensitively.
                val directives = cacheControl.split(",").map { it.trim().split("=") }
                var isPublic = false
                maxAge = 0
                for (directive in directives) {
                    if (directive.size == 1) {
                        if (directive[0] == "public") {
                            isPublic = true
                        }
                        continue
                    }
                    // Pieces with more than one '=' are skipped, and a repeated max-age keeps the
                    // last value that parses.
                    if (directive.size == 2) {
                        val name = directive[0]
                        val value = directive[1]
                        if (name == "max-age") {
                            try {
                                maxAge = value.toInt()
                            } catch (e: Exception) {
                                // malformed max-age is ignored
                            }
                        }
                    }
                }
                if (!isPublic || maxAge <= 0) {
                    maxAge = 14400
                }
            } else {
                maxAge = 14400
            }
            // A null body is stored as an empty list.
            val networkItems = response.body() ?: emptyList()
            cache.store(networkItems, maxAge)
            Logger.debug("updated cache with ${networkItems.size} items and expiry of $maxAge seconds")
        }
        val items = cache.load()
        Logger.debug("got ${items.size} items from cache ($cache)")
        items
    }
}
