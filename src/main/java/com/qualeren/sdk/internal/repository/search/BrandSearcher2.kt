/*
 * Looks up brands for a raw search query, using a result cache, an ML brand finder, full-text
 * search or a plain LIKE query, in that order of preference. The constructor pulls its
 * collaborators from the shared SDK component, so that component must already be built. search()
 * first rejects queries that are off, empty or too short, and then searchForResults() tries each
 * source until one gives a non-null list. When the list is shorter than the channel's brand limit,
 * it may be padded with cached default brands not already present.
 */
package com.qualeren.sdk.internal.repository.search

import productcache.ResultCache as Classifier
import com.qualeren.sdk.Brand
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.internal.DefaultConfigs
import com.qualeren.sdk.internal.framework.data.BrandDefaultResultsSetting
import com.qualeren.sdk.internal.framework.data.BrandMinQueryLengthSetting
import com.qualeren.sdk.internal.framework.data.BrandScoreSetting
import com.qualeren.sdk.internal.framework.data.ClientConfig
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import com.qualeren.sdk.internal.framework.data.LocaleDetector
import com.qualeren.sdk.internal.framework.data.MinThresholdsSetting
import com.qualeren.sdk.internal.framework.database.sql.SearchQuery
import com.qualeren.sdk.internal.framework.di.SdkComponentImpl
import com.qualeren.sdk.internal.framework.ml.MachineLearning
import com.qualeren.sdk.internal.like
import di.modules.AppComponents

internal class BrandSearcher2 : SearchResultProvider {

  /**
   * CACHE_SIZE is passed straight to the cache constructor. Lookups go by query text, categories,
   * limit and an exclusion set, and the padding step reuses the same cache.
   */
  private val cache = Classifier<Brand>(CACHE_SIZE)
  private val brandFts = BrandSearcher()
  private val clientConfigProvider: ClientConfigProvider
  private val localeDetector: LocaleDetector
  private val searchDependencies: SearchDependencies
  private val machineLearning: MachineLearning

  init {
    // The cast throws ClassCastException if the framework component is any other implementation.
    val sdk = AppComponents.framework as SdkComponentImpl
    clientConfigProvider = sdk.store
    localeDetector = sdk.preferencesProvider.get()
    searchDependencies = sdk.routeProvider.get()
    machineLearning = sdk.mlProvider.get()
  }

  /**
   * The getter reads the provider on every access, so each use in a search sees the provider's
   * current config.
   */
  val config: ClientConfig get() = clientConfigProvider.config

  override fun search(query: RawSearchQuery): List<SearchResult>? {
    if (!query.searchBrands || query.terms.isEmpty() || !isQueryLongEnough(query)) {
      return null
    }
    return searchForResults(
        query.text,
        query.terms,
        query.searchChannel,
        query.searchCategories
    )
  }

  /**
   * The terms are joined with the default ", " separator, so separators count too: {"ab", "c"}
   * becomes "ab, c" of length 5, which passes the default minimum of 4.
   */
  private fun isQueryLongEnough(query: RawSearchQuery): Boolean {
    val length = query.terms.joinToString().length
    return length >= (config.getSetting(query.searchChannel, BrandMinQueryLengthSetting) ?: 4)
  }

  private fun searchForResults(
    text: String,
    terms: Set<String>,
    searchChannel: SearchChannel,
    categories: Set<String>?
  ): List<Brand> {
    // The detected language is stored so it is only detected once
    val language = localeDetector.preferences.language.get()
        ?: localeDetector.detectLanguage().also { localeDetector.preferences.language.set(it) }
    // The stored or detected language tag is matched by prefix, so "en" and "en-GB" both count as
    // English.
    val isEnglish = language.startsWith("en")
    val maxBrands = config.maxBrands(searchChannel)
    // An empty exclusion set means a cache hit is returned whole, with nothing filtered out.
    var results: List<Brand>? =
      cache.getCached(text, categories, maxBrands, emptySet())
    if (results == null) {
      val foundIds = machineLearning.findBrands(text)
      // ML results are only used for English
      results = if (foundIds != null && isEnglish) mlResults(foundIds, maxBrands) else null
    }
    if (results == null) {
      results = if (config.isFtsEnabled(searchChannel)) {
        val scoring = config.getSetting(searchChannel, BrandScoreSetting)
            ?: DefaultConfigs.brandScore
        // Column weights come from the channel's score setting or the defaults. linkedMapOf keeps
        // the column order as written here.
        val searchSettings = SearchQuery(
            tableName = TABLE_NAME,
            vtable = FTS_TABLE_NAME,
            joinTable = JOIN_TABLE_NAME,
            rankSearchColumns = linkedMapOf<String, Double?>(
                "title" to scoring.title,
                "description" to scoring.description,
                "root_domain" to scoring.rootDomain,
                "search_terms" to scoring.searchTerms,
                "hashtags" to scoring.hashtags,
                "keywords" to scoring.keywords
            ),
            selectMatchColumns = arrayOf(
                "uid",
                "short_name",
                "link",
                "offer_label",
                "site",
                "thumbnail",
                "icons",
                "search_url",
                "mocha_rank"
            ),
            headerScore = config.ftsConfig(searchChannel).brand.score,
            maxResults = config.ftsConfig(searchChannel).brand.limit
        )
        // The caller's limit is maxBrands, and the brands field of the min-thresholds setting or
        // its defaults is passed as the threshold.
        brandFts.search(
            query = searchSettings,
            terms = terms,
            categories = categories,
            limit = maxBrands,
            threshold = (config.getSetting(searchChannel, MinThresholdsSetting)
                ?: DefaultConfigs.minThresholds).brands
        )
      } else {
        // Without FTS, the raw text becomes an escaped LIKE pattern. A null category set searches
        // all brands, while a non-null set goes through the category-filtered query.
        val brandDao = searchDependencies.databaseHolder.database.brandDao
        (if (categories == null) {
          brandDao.findPage(maxBrands, like(text, escape = true))
        } else {
          brandDao.findPageByCategory(maxBrands, like(text, escape = true), categories)
        }).map { entity -> entity.toBrand(searchDependencies.linkFactory) }
      }
    }

    // Padding is considered only when fewer brands than the limit were found, and the supplement
    // flags decide separately for the empty and non-empty cases.
    if (results.size < config.maxBrands(searchChannel)) {
      val supplement = config.getSetting(searchChannel, BrandDefaultResultsSetting)
          ?: DefaultConfigs.brandDefaultResults
      if ((results.isEmpty() && supplement.supplementNoResults) ||
        (results.isNotEmpty() && supplement.supplementResults)
      ) {
        // The list is copied so the list from the cache or search source is never changed, and
        // results now points at the copy so the added items are returned.
        val supplemented = results.toMutableList()
        results = supplemented
        // The padding fills only the free slots, and known IDs are excluded to avoid duplicates.
        // For example, a limit of 5 with 2 found asks the cache for 3 defaults other than those 2.
        val max = config.maxBrands(searchChannel) - supplemented.size
        val exclude = results.map(Brand::id).toSet()
        cache.getCached(DEFAULT_TEXT, categories, max, exclude)
            ?.also(supplemented::addAll)
      }
    }

    return results
  }

  /**
   * IDs are capped at maxResults before the lookup, and IDs with no stored brand are dropped, so
   * the list can be shorter than the cap.
   */
  private fun mlResults(foundIds: List<String>, maxResults: Int): List<Brand> =
    foundIds.take(maxResults)
        .mapNotNull { id ->
          searchDependencies.databaseHolder.database.brandDao.findByUid(id)
              ?.toBrand(searchDependencies.linkFactory)
        }

  companion object {
    private const val CACHE_SIZE: Int = 2
    private const val DEFAULT_TEXT = "_default_brand"
    private const val TABLE_NAME = "brands"
    private const val FTS_TABLE_NAME = "brands_fts"
    private const val JOIN_TABLE_NAME = "brands_categories"

  }
}
