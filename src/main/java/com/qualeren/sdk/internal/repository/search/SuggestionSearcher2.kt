/*
 * Returns text suggestions for a raw search query, using the separate suggestion terms instead of
 * the main terms. The constructor builds its own suggestion database wrapper from the SDK
 * settings. search() gates on the suggestion flag, empty terms and minimum length, then
 * searchForResults() uses either the full-text searcher or a LIKE query on the suggestion DAO.
 * Results carry only the suggestion uid, and both paths default to a limit of 9.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import com.qualeren.sdk.internal.framework.data.SuggestionLimitSetting
import com.qualeren.sdk.internal.framework.data.SuggestionMinQueryLengthSetting
import com.qualeren.sdk.internal.framework.database.SuggestionEntity
import com.qualeren.sdk.internal.framework.database.sql.SearchQuery
import com.qualeren.sdk.internal.framework.di.SdkComponentImpl
import com.qualeren.sdk.internal.like
import di.modules.AppComponents
import events.eventsSdk
import suggestions.SuggestionDb

internal class SuggestionSearcher2 : SearchResultProvider {

  private val suggestionFts = SuggestionSearcher()
  private val clientConfigProvider: ClientConfigProvider
  private val suggestionDb: SuggestionDb

  init {
    val sdk = AppComponents.framework as SdkComponentImpl
    clientConfigProvider = sdk.store
    suggestionDb = SuggestionDb(sdk.settings)
  }

  override fun search(query: RawSearchQuery): List<SearchResult>? {
    if (!query.searchSuggestions || query.suggestionTerms.isEmpty() || !isQueryLongEnough(query)) {
      return null
    }
    return searchForResults(query.text, query.suggestionTerms, query.searchChannel, query.searchCategories)
  }

  /**
   * The suggestion terms are joined with ", ", so {"sh", "oe"} gives "sh, oe" of length 6 against
   * a default minimum of 4.
   */
  private fun isQueryLongEnough(query: RawSearchQuery): Boolean {
    val length = query.suggestionTerms.joinToString().length
    return length >= (clientConfigProvider.config
        .getSetting(query.searchChannel, SuggestionMinQueryLengthSetting) ?: 4)
  }

  private fun searchForResults(
    text: String,
    terms: Set<String>,
    searchChannel: SearchChannel,
    categories: Set<String>?
  ): List<SearchResult>? {
    return if (clientConfigProvider.config.isFtsEnabled(searchChannel)) {
      // Ranking uses only the uid column, and no select columns, header score or result cap are
      // given. The limit is passed to the search call instead.
      val searchSettings = SearchQuery(
          tableName = TABLE_NAME,
          vtable = FTS_TABLE_NAME,
          joinTable = JOIN_TABLE_NAME,
          rankSearchColumns = linkedMapOf<String, Double?>(
              "uid" to 1.0
          ),
          selectMatchColumns = arrayOf<String>(
          ),
          headerScore = null,
          maxResults = null
      )
      // Only this branch runs without a try block, so exceptions from the full-text search reach
      // the caller.
      suggestionFts.search(
          query = searchSettings,
          terms = terms,
          categories = categories,
          limit = clientConfigProvider.config.getSetting(searchChannel, SuggestionLimitSetting)
              ?: 9,
          threshold = null
      )
    } else {
      val limit = clientConfigProvider.config.getSetting(searchChannel, SuggestionLimitSetting) ?: 9
      // A failure in the DAO path is reported through the events SDK and turns into null, the same
      // result as a skipped search.
      try {
        val suggestionDao = suggestionDb.databaseHolder.database.suggestionDao
        // As in the other providers, the pattern is built with escape = true.
        val pattern = like(text, escape = true)
        (if (categories == null) {
          suggestionDao.querySuggestions(limit, pattern)
        } else {
          suggestionDao.querySuggestionsByCategory(limit, pattern, categories)
        })
            .take(limit)
            .map(SuggestionEntity::uid)
            .map(::Suggestion)
      } catch (e: Exception) {
        eventsSdk().trackError(MochaSdkException("Exception in BasicSearcherSuggestions::search: ${e.message}", e))
        null
      }
    }
  }

  private companion object {

    private const val TABLE_NAME = "suggestions"
    private const val FTS_TABLE_NAME = "suggestions_fts"
    private const val JOIN_TABLE_NAME = "suggestions_categories"

  }
}
