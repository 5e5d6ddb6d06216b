/*
 * Converts the search section of the client config between JSON objects and
 * ApiClientConfig.SearchConfig, mapping nineteen snake_case keys to constructor parameters.
 * fromJson matches each key by its index in options and hands the value to a nested adapter that
 * Moshi supplied once, at construction. It also records in a bit mask whether the two tracked
 * properties, searchUrlFormat and overrides, were present. When both were present it calls the
 * primary constructor; otherwise it calls a synthetic defaults constructor, found by reflection
 * and cached in constructorRef. toJson writes the same nineteen keys in the same order, with
 * nested objects and the overrides map going through their own adapters.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * One instance serves any number of reads and writes, and its only mutable state is
 * constructorRef.
 */
@Suppress("DEPRECATION", "unused")
public class ApiClientConfig_SearchConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiClientConfig.SearchConfig>() {
    /**
     * The position of each key here is the contract for the when branches in fromJson: index 0 is
     * search_url_format and index 18 is overrides, so inserting or reordering a key shifts every
     * branch and the mask bit tied to it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "search_url_format",
        "fts_search",
        "return_one_type_only",
        "brand",
        "product",
        "min_thresholds",
        "rank_penalty_config",
        "max_brands_to_search",
        "max_products_to_search",
        "max_vibes_to_search",
        "max_suggestions_to_return",
        "min_brands_search_length",
        "min_products_search_length",
        "min_vibes_search_length",
        "min_suggestions_search_length",
        "min_uncategorized_search_length",
        "brands_default_config",
        "products_default_config",
        "overrides"
    )

    /**
     * Nullable String adapter; the last argument is the property name Moshi reports in errors
     * about this adapter.
     */
    private val searchUrlFormatAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "searchUrlFormat"
    )

    /**
     * The boxed Boolean type lets a result be null, matching the nullable locals, and this one
     * adapter serves both fts_search and return_one_type_only.
     */
    private val ftsSearchAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "ftsSearch"
    )

    private val brandScoreAdapter: JsonAdapter<ApiBrandScore> = moshi.adapter(
        ApiBrandScore::class.java,
        emptySet(),
        "brand"
    )

    private val productScoreAdapter: JsonAdapter<ApiProductScore> = moshi.adapter(
        ApiProductScore::class.java,
        emptySet(),
        "product"
    )
    /**
     * The nested objects each get their own adapter from Moshi, looked up once here rather than on
     * every read.
     */
    private val minThresholdsAdapter: JsonAdapter<ApiClientConfig.SearchConfig.MinThresholds> =
        moshi.adapter(
            ApiClientConfig.SearchConfig.MinThresholds::class.java,
            emptySet(),
            "minThresholds"
        )
    private val rankPenaltyConfigAdapter:
            JsonAdapter<ApiClientConfig.SearchConfig.RankPenaltyConfig> = moshi.adapter(
        ApiClientConfig.SearchConfig.RankPenaltyConfig::class.java,
        emptySet(),
        "rankPenaltyConfig"
    )
    /**
     * A single boxed Int adapter reads and writes all nine integer keys, indices 7 through 15,
     * although its label names only the first.
     */
    private val maxBrandsAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "maxBrandsToReturn"
    )
    /**
     * Shared by brands_default_config and products_default_config, which hold the same type.
     */
    private val defaultResultsConfigAdapter:
            JsonAdapter<ApiClientConfig.SearchConfig.DefaultResultsConfig> = moshi.adapter(
        ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java,
        emptySet(),
        "brandsDefaultConfig"
    )
    /**
     * Each map value is parsed as a full SearchConfig, which may itself carry its own overrides.
     */
    private val overridesAdapter: JsonAdapter<Map<String, ApiClientConfig.SearchConfig>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                ApiClientConfig.SearchConfig::class.java
            ),
            emptySet(),
            "overrides"
        )

    @Volatile
    private var constructorRef: Constructor<ApiClientConfig.SearchConfig>? = null

    /**
     * Keys absent from the JSON leave their local null, unknown keys are skipped, and a key given
     * twice keeps the later value.
     */
    override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig? {
        // The reader fails here unless the next token opens an object.
        reader.beginObject()
        // Every property starts as null, so a missing key reaches the constructor as null unless
        // its mask bit lets the synthetic constructor substitute a default.
        var searchUrlFormat: String? = null
        var ftsSearch: Boolean? = null
        var returnOneTypeOnly: Boolean? = null
        var brand: ApiBrandScore? = null
        var product: ApiProductScore? = null
        var minThresholds: ApiClientConfig.SearchConfig.MinThresholds? = null
        var rankPenaltyConfig: ApiClientConfig.SearchConfig.RankPenaltyConfig? = null
        var maxBrandsToReturn: Int? = null
        var maxProductsToReturn: Int? = null
        var maxVibesToReturn: Int? = null
        var maxSuggestionsToReturn: Int? = null
        var minBrandsSearchLength: Int? = null
        var minProductsSearchLength: Int? = null
        var minVibesSearchLength: Int? = null
        var minSuggestionsSearchLength: Int? = null
        var minUncategorizedSearchLength: Int? = null
        var brandsDefaultConfig: ApiClientConfig.SearchConfig.DefaultResultsConfig? = null
        var productsDefaultConfig: ApiClientConfig.SearchConfig.DefaultResultsConfig? = null
        var overrides: Map<String, ApiClientConfig.SearchConfig>? = null
        // A bit is cleared for each property with a default value that was read;
        // the synthetic constructor fills in defaults for bits still set.
        var mask = -1
        // Consumes one name/value pair per pass until the object's closing brace.
        while (reader.hasNext()) {
            // selectName returns the index into options of a matching key, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, however deeply nested, are consumed so
                    // the loop resumes on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    searchUrlFormat = searchUrlFormatAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes -2.
                    mask = mask and 1.inv()
                }
                // Only keys 0 and 18 touch the mask, so the presence of this and the other
                // untracked keys is not recorded; an absent one simply stays null.
                1 -> ftsSearch = ftsSearchAdapter.fromJson(reader)
                2 -> {
                    returnOneTypeOnly = ftsSearchAdapter.fromJson(reader)
                }

                3 -> brand = brandScoreAdapter.fromJson(reader)
                4 -> product = productScoreAdapter.fromJson(reader)
                5 -> minThresholds = minThresholdsAdapter.fromJson(reader)
                6 -> rankPenaltyConfig = rankPenaltyConfigAdapter.fromJson(reader)
                7 -> maxBrandsToReturn = maxBrandsAdapter.fromJson(reader)
                // Indices 8 to 15 reuse the Int adapter from index 7; only the local that receives
                // the value differs.
                8 -> maxProductsToReturn = maxBrandsAdapter.fromJson(reader)
                9 -> maxVibesToReturn = maxBrandsAdapter.fromJson(reader)
                10 -> maxSuggestionsToReturn = maxBrandsAdapter.fromJson(reader)
                11 -> minBrandsSearchLength = maxBrandsAdapter.fromJson(reader)
                12 -> minProductsSearchLength = maxBrandsAdapter.fromJson(reader)
                13 -> minVibesSearchLength = maxBrandsAdapter.fromJson(reader)
                14 -> minSuggestionsSearchLength = maxBrandsAdapter.fromJson(reader)
                15 -> minUncategorizedSearchLength = maxBrandsAdapter.fromJson(reader)
                16 -> brandsDefaultConfig = defaultResultsConfigAdapter.fromJson(reader)
                17 -> productsDefaultConfig = defaultResultsConfigAdapter.fromJson(reader)
                18 -> {
                    overrides = overridesAdapter.fromJson(reader)
                    // Clears bit 18 (value 262144), so from -2 the mask becomes -262146.
                    mask = mask and (1 shl 18).inv()
                }
            }
        }
        // Consumes the closing brace so the caller's reader sits just past this object.
        reader.endObject()
        // -262146 is -1 with bits 0 and 18 cleared, meaning both search_url_format and overrides
        // were present, so the plain constructor is called directly. For example, JSON with only
        // search_url_format leaves the mask at -2 and takes the reflective branch.
        return if (mask == -262146) {
            ApiClientConfig.SearchConfig(
                searchUrlFormat = searchUrlFormat,
                ftsSearch = ftsSearch,
                returnOneTypeOnly = returnOneTypeOnly,
                brand = brand,
                product = product,
                minThresholds = minThresholds,
                rankPenaltyConfig = rankPenaltyConfig,
                maxBrandsToReturn = maxBrandsToReturn,
                maxProductsToReturn = maxProductsToReturn,
                maxVibesToReturn = maxVibesToReturn,
                maxSuggestionsToReturn = maxSuggestionsToReturn,
                minBrandsSearchLength = minBrandsSearchLength,
                minProductsSearchLength = minProductsSearchLength,
                minVibesSearchLength = minVibesSearchLength,
                minSuggestionsSearchLength = minSuggestionsSearchLength,
                minUncategorizedSearchLength = minUncategorizedSearchLength,
                brandsDefaultConfig = brandsDefaultConfig,
                productsDefaultConfig = productsDefaultConfig,
                overrides = overrides
            )
        } else {
            // The parameter list mirrors the constructor's nineteen parameters, followed by the
            // Int mask and the marker type, which is how the synthetic defaults constructor is
            // found. Any change to SearchConfig's parameters must be mirrored here and in
            // newInstance below.
            val localConstructor: Constructor<ApiClientConfig.SearchConfig> = this.constructorRef
                ?: ApiClientConfig.SearchConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    ApiBrandScore::class.java,
                    ApiProductScore::class.java,
                    ApiClientConfig.SearchConfig.MinThresholds::class.java,
                    ApiClientConfig.SearchConfig.RankPenaltyConfig::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java,
                    ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java,
                    MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the order of the parameter types; the mask tells the constructor
            // which tracked parameters to replace with defaults, and the trailing null fills the
            // marker slot.
            localConstructor.newInstance(
                searchUrlFormat,
                ftsSearch,
                returnOneTypeOnly,
                brand,
                product,
                minThresholds,
                rankPenaltyConfig,
                maxBrandsToReturn,
                maxProductsToReturn,
                maxVibesToReturn,
                maxSuggestionsToReturn,
                minBrandsSearchLength,
                minProductsSearchLength,
                minVibesSearchLength,
                minSuggestionsSearchLength,
                minUncategorizedSearchLength,
                brandsDefaultConfig,
                productsDefaultConfig,
                overrides,
                mask,
                null
            )
        }
    }

    /**
     * Writes every property under its key in options order, so the output always contains all
     * nineteen keys.
     */
    override fun toJson(writer: JsonWriter, value_: ApiClientConfig.SearchConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search_url_format")
        searchUrlFormatAdapter.toJson(writer, value_.searchUrlFormat)
        writer.name("fts_search")
        ftsSearchAdapter.toJson(writer, value_.ftsSearch)
        writer.name("return_one_type_only")
        ftsSearchAdapter.toJson(writer, value_.returnOneTypeOnly)
        writer.name("brand")
        brandScoreAdapter.toJson(writer, value_.brand)
        writer.name("product")
        productScoreAdapter.toJson(writer, value_.product)
        writer.name("min_thresholds")
        minThresholdsAdapter.toJson(writer, value_.minThresholds)
        writer.name("rank_penalty_config")
        rankPenaltyConfigAdapter.toJson(writer, value_.rankPenaltyConfig)
        writer.name("max_brands_to_search")
        // The property is maxBrandsToReturn but the key is max_brands_to_search, the same key
        // fromJson reads into it, so a written object reads back into the same fields.
        maxBrandsAdapter.toJson(writer, value_.maxBrandsToReturn)
        writer.name("max_products_to_search")
        maxBrandsAdapter.toJson(writer, value_.maxProductsToReturn)
        writer.name("max_vibes_to_search")
        maxBrandsAdapter.toJson(writer, value_.maxVibesToReturn)
        writer.name("max_suggestions_to_return")
        maxBrandsAdapter.toJson(writer, value_.maxSuggestionsToReturn)
        writer.name("min_brands_search_length")
        maxBrandsAdapter.toJson(writer, value_.minBrandsSearchLength)
        writer.name("min_products_search_length")
        maxBrandsAdapter.toJson(writer, value_.minProductsSearchLength)
        writer.name("min_vibes_search_length")
        maxBrandsAdapter.toJson(writer, value_.minVibesSearchLength)
        writer.name("min_suggestions_search_length")
        maxBrandsAdapter.toJson(writer, value_.minSuggestionsSearchLength)
        writer.name("min_uncategorized_search_length")
        maxBrandsAdapter.toJson(writer, value_.minUncategorizedSearchLength)
        writer.name("brands_default_config")
        defaultResultsConfigAdapter.toJson(writer, value_.brandsDefaultConfig)
        writer.name("products_default_config")
        defaultResultsConfigAdapter.toJson(writer, value_.productsDefaultConfig)
        writer.name("overrides")
        // Each map value is written by the SearchConfig adapter, so nested overrides are
        // serialized the same way as the outer config.
        overridesAdapter.toJson(writer, value_.overrides)
        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter is printed.
     */
    override fun toString(): String {
        return buildString(capacity = 50) {
            append("GeneratedJsonAdapter(ApiClientConfig.SearchConfig)")
        }
    }
}
