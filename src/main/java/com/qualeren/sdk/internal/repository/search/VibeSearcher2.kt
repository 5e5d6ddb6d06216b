/*
 * Finds vibes of one requested type for a raw search query. search() returns null when no vibe
 * type is asked for, when the terms are empty or when the query is too short. searchForResults()
 * then uses the full-text searcher or a type-filtered LIKE query on the vibe DAO, depending on the
 * channel config. The constructor builds its own vibe database wrapper from the SDK settings and
 * data store, and its Moshi instance decodes the stored entities.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.framework.data.ClientConfig
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import com.qualeren.sdk.internal.framework.data.VibeLimitSetting
import com.qualeren.sdk.internal.framework.data.VibeMinQueryLengthSetting
import com.qualeren.sdk.internal.framework.database.sql.SearchQuery
import com.qualeren.sdk.internal.framework.di.SdkComponentImpl
import com.qualeren.sdk.internal.like
import di.modules.AppComponents
import vibes.VibeDb

internal class VibeSearcher2 : SearchResultProvider {

  private val vibeFts = VibeSearcher()
  private val clientConfigProvider: ClientConfigProvider
  private val vibeDb: VibeDb

  init {
    val sdk = AppComponents.framework as SdkComponentImpl
    clientConfigProvider = sdk.store
    vibeDb = VibeDb(sdk.settings, sdk.dataStore)
  }

  val config: ClientConfig get() = clientConfigProvider.config

  override fun search(query: RawSearchQuery): List<Vibe>? {
    // A null vibe type means vibes were not requested, so the search stops before any length
    // check.
    val vibesType = query.searchVibe
        ?: return null

    if (query.terms.isEmpty() || !isQueryLongEnough(query)) {
      return null
    }

    return searchForResults(
        query.text,
        query.terms,
        vibesType,
        query.searchChannel,
        query.searchCategories
    )
  }

  /**
   * The terms are joined with ", " before measuring, and the default minimum is 3 here, not 4. For
   * example, {"a", "b"} gives "a, b" of length 4 and passes.
   */
  private fun isQueryLongEnough(query: RawSearchQuery): Boolean {
    val length = query.terms.joinToString().length
    return length >= (config.getSetting(query.searchChannel, VibeMinQueryLengthSetting) ?: 3)
  }

  private fun searchForResults(
    text: String,
    terms: Set<String>,
    vibesType: Vibe.Type,
    searchChannel: SearchChannel,
    categories: Set<String>?
  ): List<Vibe>? {
    return if (config.isFtsEnabled(searchChannel)) {
      val searchSettings = SearchQuery(
          tableName = TABLE_NAME,
          vtable = FTS_TABLE_NAME,
          joinTable = JOIN_TABLE_NAME,
          rankSearchColumns = linkedMapOf<String, Double?>(
              "name" to 1.0,
              "keywords" to 1.0
          ),
          selectMatchColumns = arrayOf(
              "uid",
              "type",
              "created_at",
              "thumbnail",
              "featured",
              "creatives",
              "mocha_rank"
          ),
          headerScore = config.ftsConfig(searchChannel).vibe.score,
          maxResults = config.ftsConfig(searchChannel).vibe.limit,
          keywordFilter = if (vibesType == Vibe.Type.STICKER) {
            listOf("keywords")
          } else null
      )
      // The type filter runs after the searcher has applied its limit (default 30), so fewer vibes
      // than the limit can come back. An empty filtered list is returned as empty, not null.
      vibeFts.search(
          query = searchSettings,
          terms = terms,
          categories = categories,
          limit = config.getSetting(searchChannel, VibeLimitSetting) ?: 30,
          threshold = null
      ).filter { it.type == vibesType }
    } else {
      val maxResults = config.getSetting(searchChannel, VibeLimitSetting) ?: 30
      val vibeDao = vibeDb.databaseHolder.database.vibeDao
      // The DAO matches types by the enum's string form. Note that the two DAO queries take their
      // arguments in different orders.
      val types = listOf(vibesType.toString())
      (if (categories == null) {
        vibeDao.findByType(types, maxResults, like(text, escape = true))
      } else {
        vibeDao.findByTypeInCategories(like(text, escape = true), types, categories, maxResults)
      })
          .map { entity -> entity.toVibe(vibeDb.moshi) }
          .also { if (it.isEmpty()) return null }
    }
  }

  private companion object {

    private const val TABLE_NAME = "vibes"
    private const val FTS_TABLE_NAME = "vibes_fts"
    private const val JOIN_TABLE_NAME = "vibes_categories"

  }
}
