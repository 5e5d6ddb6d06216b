/*
 * Picks an Origin for a chat request from how many network requests happened in the last second,
 * minute and hour. Each count adds HintDao rows to the timestamps kept in LocalStorage.
 * pruneRegisteredRequests adds a timestamp to that stored list and drops any entry an hour old or
 * older, so the list never holds more than the widest window reads.
 */
package app.repository

import android.content.Context
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import data.messages.HintDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONArray
import storage.LocalStorage
import util.DeviceUtils

class GarmeRiaRateLimiter(
    database: GarmeRiaDatabase,
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val localStorage: LocalStorage
) {
    private val dao: HintDao = database.getDao()

    /**
     * Windows are checked from narrowest to widest and the first limit reached wins. For example,
     * three requests in the last second return CachedFirst even if the hour limit is also reached.
     */
    suspend fun checkChatAvailability(): Origin = withContext(ioDispatcher) {
        if (!DeviceUtils.isNetworkAvailable(context)) {
            return@withContext Origin.Remote
        }

        val oneSecondAgo = System.currentTimeMillis() - 1_000L
        if (countNetworkRequestsSince(oneSecondAgo) >= 2) {
            return@withContext Origin.Cached.CachedFirst
        }

        val oneMinuteAgo = System.currentTimeMillis() - 60_000L
        if (countNetworkRequestsSince(oneMinuteAgo) >= 10) {
            return@withContext Origin.Cached.CachedSecond
        }

        val oneHourAgo = System.currentTimeMillis() - 3_600_000L
        if (countNetworkRequestsSince(oneHourAgo) >= 50) {
            return@withContext Origin.Cached.CachedThird
        }

        Origin.Local
    }

    private suspend fun countNetworkRequestsSince(timestamp: Long): Int {
        val dbCount = dao.countRequestsSince(timestamp)
        // Only timestamps strictly later than the window start count, so a request stamped exactly
        // at the edge is left out.
        val prefCount = localStorage.registeredRequests().count { it > timestamp }
        return dbCount + prefCount
    }

    // Keeps only the requests from the last hour and records the new one.
    fun pruneRegisteredRequests(timestamp: Long) {
        val pruned = localStorage.registeredRequests().filter {
            System.currentTimeMillis() - it < 3_600_000L
        } + timestamp

        // The whole pruned list replaces the stored JSON array, and apply() writes it
        // asynchronously.
        val json = JSONArray(pruned).toString()
        localStorage.sharedPreferences.edit()
            .putString("registered_network_requests", json)
            .apply()
    }
}
