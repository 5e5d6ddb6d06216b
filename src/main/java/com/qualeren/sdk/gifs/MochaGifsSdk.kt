/*
 * Wraps a GIF web API and an ad loader in suspend functions that return app models: categories
 * become Pack values and GIF results become Vibe values. Every API call sends the same base
 * parameter map, built once at construction from the locale, and most add per-call options such as
 * query, limit and filters. The methods that fetch lists from the API catch exceptions, log them
 * at debug level and return an empty list, so callers cannot tell a failure from an empty result.
 * getAd instead reports failure through a Result.
 */
package com.qualeren.sdk.gifs

import androidx.annotation.Keep
import chat.ChatItem
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.gifs.internal.LocaleInfo
import com.qualeren.sdk.gifs.internal.TenorAdLoader
import com.qualeren.sdk.gifs.internal.TenorApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

@Keep
class MochaGifsSdk internal constructor(
    private val userAgent: String,
    private val adLoader: TenorAdLoader,
    private val tenorApi: TenorApi,
    locale: LocaleInfo,
) {
    companion object {
        private const val TENOR_API_KEY = "YOUR_TENOR_API_KEY"
        private const val TENOR_CLIENT_KEY = "YOUR_TENOR_CLIENT_KEY"
        private const val TENOR_MAX_CATEGORIES = 10
        private const val QUERY_FEATURED = "featured"
    }

    // Base tenor params, built once from the locale
    private val tenorParams: Map<String, String> = mapOf(
        "key" to TENOR_API_KEY,
        "client_key" to TENOR_CLIENT_KEY,
        "country" to locale.countryCode,
        "locale" to locale.localeCode,
    )

    /**
     * Reports a shared GIF by its id; a Vibe with no name sends an empty search term. Exceptions
     * are not caught here and reach the caller.
     */
    suspend fun registerGifShare(vibe: Vibe) {
        tenorApi.registerShare(
            userAgent = userAgent,
            options = tenorParams,
            id = vibe.id,
            searchTerm = vibe.name ?: "",
        )
    }

    fun addRecentGif(id: String) {
    }

    fun hasRecentGifs(): Boolean {
        return false
    }

    fun getRecentGifs(): List<Vibe> {
        return emptyList()
    }

    /**
     * Moves the ad load onto the IO dispatcher and wraps it in runCatching, so a load failure is
     * logged and returned as a failed Result rather than thrown.
     */
    suspend fun getAd(adUnitId: String): Result<ChatItem> = withContext(Dispatchers.IO) {
        runCatching { adLoader.loadAd(adUnitId) }
            .onSuccess { AppLogger.instance.log("tenor ad loaded") }
            .onFailure { e -> AppLogger.instance.i(e, "tenor ad failed to load") }
    }

    suspend fun getCategories(): List<Pack> {
        return try {
            tenorApi.categories(
                userAgent = userAgent,
                options = tenorParams,
                query = QUERY_FEATURED,
                contentFilter = "high",
            )
            .tags
            .take(TENOR_MAX_CATEGORIES)
            .map { category ->
                val now = System.currentTimeMillis()
                Pack(category.name, now, now, category.image, category.searchTerm)
            }
        } catch (e: Exception) {
            AppLogger.instance.d(e, "getCategories error")
            emptyList()
        }
    }

    suspend fun getContentPreviewGifs(): List<Vibe> {
        return try {
            // A null results field yields an empty list, and any result whose toVibe returns null
            // is dropped; every kept item is tagged with the featured query.
            tenorApi.featured(
                userAgent = userAgent,
                options = tenorParams + mapOf(
                    "limit" to 32.toString(),
                    "media_filter" to "gif,nanogif",
                    "contentfilter" to "high",
                )
            ).results?.mapNotNull { it.toVibe(QUERY_FEATURED) } ?: emptyList()
        } catch (t: Throwable) {
            AppLogger.instance.d(t, "getFeaturedGifs failed")
            emptyList()
        }
    }

    suspend fun searchGifs(query: String): List<Vibe> {
        return try {
            tenorApi.search(
                userAgent = userAgent,
                options = tenorParams + mapOf(
                    "q" to query,
                    "limit" to 32.toString(),
                    "media_filter" to "gif,nanogif",
                    "contentfilter" to "high",
                )
            ).results?.mapNotNull { it.toVibe(query) } ?: emptyList()
        } catch (e: Exception) {
            AppLogger.instance.d(e, "searchGifs error")
            emptyList()
        }
    }

    suspend fun getGifsForCategory(category: Pack): List<Vibe> {
        return try {
            // An id such as "#cats" becomes the query "cats"; an id without the prefix is sent
            // unchanged.
            val query = category.id.removePrefix("#")
            // Unlike searchGifs, this adds a component parameter and tags results with the
            // category name rather than the query string.
            tenorApi.search(
                userAgent = userAgent,
                options = tenorParams + mapOf(
                    "q" to query,
                    "limit" to 32.toString(),
                    "media_filter" to "gif,nanogif",
                    "contentfilter" to "high",
                    "component" to "categories",
                )
            ).results?.mapNotNull { it.toVibe(category.name) } ?: emptyList()
        } catch (e: Exception) {
            AppLogger.instance.d(e, "getGifsForCategory error")
            emptyList()
        }
    }
}
