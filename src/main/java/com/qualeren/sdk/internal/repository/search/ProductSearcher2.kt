/*
 * Finds products for a raw search query by trying a product cache first, then either full-text
 * search or a plain LIKE query, depending on the channel config. The constructor takes the config
 * provider and the search index from the shared SDK component. search() rejects queries that are
 * off, empty or too short, and searchForResults() then builds the list and may pad it with cached
 * default products up to the channel's product limit.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.Product
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.internal.DefaultConfigs
import com.qualeren.sdk.internal.framework.data.ClientConfig
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import com.qualeren.sdk.internal.framework.data.MinThresholdsSetting
import com.qualeren.sdk.internal.framework.data.ProductDefaultResultsSetting
import com.qualeren.sdk.internal.framework.data.ProductMinQueryLengthSetting
import com.qualeren.sdk.internal.framework.data.ProductScoreSetting
import com.qualeren.sdk.internal.framework.database.sql.SearchQuery
import com.qualeren.sdk.internal.framework.di.SdkComponentImpl
import com.qualeren.sdk.internal.like
import di.modules.AppComponents
import productcache.ProductCache

internal class ProductSearcher2 : SearchResultProvider {

  private val productCache = ProductCache()
  private val productFts = ProductSearcher()
  private val clientConfigProvider: ClientConfigProvider
  private val productDb: SearchIndex

  init {
    // The cast throws ClassCastException if the framework component is any other implementation.
    val sdk = AppComponents.framework as SdkComponentImpl
    clientConfigProvider = sdk.store
    productDb = sdk.searchProvider.get()
  }

  /**
   * The getter reads the provider on every access, so each call in a search sees the provider's
   * current config.
   */
  val config: ClientConfig get() = clientConfigProvider.config

  override fun search(query: RawSearchQuery): List<SearchResult>? {
    if (!query.searchProducts || query.terms.isEmpty() || !isQueryLongEnough(query)) {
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
   * The terms are joined with ", " before measuring, so {"tv", "x"} gives "tv, x" of length 5,
   * which passes the default minimum of 4.
   */
  private fun isQueryLongEnough(query: RawSearchQuery): Boolean {
    val length = query.terms.joinToString().length
    return length >= (config.getSetting(query.searchChannel, ProductMinQueryLengthSetting) ?: 4)
  }

  private fun searchForResults(
    text: String,
    terms: Set<String>,
    searchChannel: SearchChannel,
    categories: Set<String>?
  ): List<Product> {
    // A cache hit with an empty exclusion set is used as is and skips both database sources.
    var results: List<Product>? =
      productCache.getCached(
          text,
          categories,
          config.maxProducts(searchChannel),
          emptySet()
      )
    if (results == null) {
      results = if (config.isFtsEnabled(searchChannel)) {
        val scoring = config.getSetting(searchChannel, ProductScoreSetting)
            ?: DefaultConfigs.productScore
        val searchSettings = SearchQuery(
            tableName = TABLE_NAME,
            vtable = FTS_TABLE_NAME,
            joinTable = JOIN_TABLE_NAME,
            rankSearchColumns = linkedMapOf<String, Double?>(
                "name" to scoring.name,
                "short_name" to 1.0,
                "sector" to 1.0,
                "root_domain" to scoring.rootDomain,
                "keywords" to scoring.keywords
            ),
            selectMatchColumns = arrayOf(
                "uid",
                "price",
                "link",
                "offer_label",
                "site",
                "thumbnail",
                "logo"
            ),
            headerScore = config.ftsConfig(searchChannel).product.score,
            maxResults = config.ftsConfig(searchChannel).product.limit
        )
        // The limit is the channel's maxProducts, and the threshold is the products field of the
        // min-thresholds setting or its defaults.
        productFts.search(
            query = searchSettings,
            terms = terms,
            categories = categories,
            limit = config.maxProducts(searchChannel),
            threshold = (config.getSetting(searchChannel, MinThresholdsSetting)
                ?: DefaultConfigs.minThresholds).products
        )
      } else {
        // A null category set searches every product, while a non-null set uses the
        // category-filtered query. Entities are turned into products with the index's link
        // factory.
        val maxProducts = config.maxProducts(searchChannel)
        val productDao = productDb.databaseHolder.database.productDao
        (if (categories == null) {
          productDao.findPage(maxProducts, like(text, escape = true))
        } else {
          productDao.findPageByCategory(maxProducts, like(text, escape = true), categories)
        })
        .map { entity -> entity.toProduct(productDb.linkFactory) }
      }
    }

    // Padding happens only below the product limit, and the supplement setting decides separately
    // whether empty and non-empty results get default products.
    if (results.size < config.maxProducts(searchChannel)) {
      val supplement = config.getSetting(searchChannel, ProductDefaultResultsSetting)
          ?: DefaultConfigs.productDefaultResults
      if ((results.isEmpty() && supplement.supplementNoResults) ||
          (results.isNotEmpty() && supplement.supplementResults)
      ) {
        // The copy leaves the source list untouched, and rebinding results makes the padded copy
        // the returned value.
        val supplemented = results.toMutableList()
        results = supplemented
        // Remaining slots and already-found IDs bound the default lookup. A limit of 6 with 4
        // found asks for 2 defaults other than those 4 IDs.
        val max = config.maxProducts(searchChannel) - supplemented.size
        val exclude = results.map(Product::id).toSet()
        productCache.getCached(
            DEFAULT_TEXT,
            categories,
            max,
            exclude
        ).also { if (it != null) supplemented.addAll(it) }
      }
    }

    return results
  }

  companion object {
    private const val DEFAULT_TEXT = "_default_product"
    private const val TABLE_NAME = "products"
    private const val FTS_TABLE_NAME = "products_fts"
    private const val JOIN_TABLE_NAME = "products_categories"

  }
}
