/*
 * Describes the client configuration JSON as Moshi-bound Kotlin classes, with nested types for
 * sync, search, events, implementation properties and adverts. Moshi's generated adapters build
 * each object through its constructor, so a missing key falls back to the Kotlin default written
 * beside it, and some defaults read earlier parameters. ApiClientConfig and SearchConfig each hold
 * an overrides map whose values are their own type, so overrides can nest to any depth. Several
 * read-only properties give other names for parsed fields.
 */
package com.qualeren.sdk.internal.framework.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Constructor parameters are evaluated in order, which lets the URL defaults chain. With no
 * search_url_format key, searchUrlFormat takes searchConfig's searchUrlFormat. With no
 * ikb_search_url_format key, ikbSearchUrlFormat takes that result. So
 * {"search_config":{"search_url_format":"X"}} yields "X" for both. A missing advanced_tracking
 * gives false, and the other missing fields give null.
 */
@JsonClass(generateAdapter = true)
class ApiClientConfig(
    @Json(name = "client_name") val clientName: String? = null,
    @Json(name = "sync_config") val syncConfig: SyncConfig? = null,
    @Json(name = "search_config") val searchConfig: SearchConfig? = null,
    @Json(name = "monetize_url_format") val monetizeUrlFormat: String? = null,
    @Json(name = "search_url_format") val searchUrlFormat: String? = searchConfig?.searchUrlFormat,
    @Json(name = "ikb_search_url_format") val ikbSearchUrlFormat: String? = searchUrlFormat,
    @Json(name = "implementation_config") val apiImplementationConfig: ApiImplementationConfig? = null,
    @Json(name = "campaign_ids") val campaignIds: Map<String, String>? = null,
    @Json(name = "events") val eventsConfig: EventsConfig? = null,
    @Json(name = "overrides") val overrides: Map<String, ApiClientConfig>? = null,
    @Json(name = "adverts_config") val advertsConfig: AdvertsConfig? = null,
    @Json(name = "advanced_tracking") val advancedTracking: Boolean? = false
) {
    /** MochaSdkProperties' name for [apiImplementationConfig]. */
    val implementationConfig: ApiImplementationConfig? get() = apiImplementationConfig

    @Keep
    data class ApiImplementationConfig(
        val properties: Map<String, Any>? = null,
        val lists: Map<String, List<Any>>? = null
    )

    /**
     * The interval is held as a Long and its key names minutes; a missing data_version or interval
     * stays null.
     */
    @JsonClass(generateAdapter = true)
    data class SyncConfig(
        @Json(name = "data_version") val dataVersion: String? = null,
        @Json(name = "start_ref") val startRef: String?,
        @Json(name = "update_interval_minutes") val updateIntervalMinutes: Long? = null
    )

    /**
     * Events stay enabled unless the JSON sets enabled to false. custom and disallowed are sets,
     * so a name repeated in the JSON collapses to one entry.
     */
    @JsonClass(generateAdapter = true)
    data class EventsConfig(
        @Json(name = "enabled") val enabled: Boolean = true,
        @Json(name = "custom") val custom: Set<String>? = null,
        @Json(name = "disallowed") val disallowed: Set<String>? = null
    )

    /**
     * The max_*_to_search keys bind to properties named max*ToReturn, so the JSON key and the
     * Kotlin name differ. overrides maps string keys to further SearchConfig objects of the same
     * shape.
     */
    @JsonClass(generateAdapter = true)
    data class SearchConfig(
        @Json(name = "search_url_format") val searchUrlFormat: String? = null,
        @Json(name = "fts_search") val ftsSearch: Boolean?,
        @Json(name = "return_one_type_only") val returnOneTypeOnly: Boolean?,
        @Json(name = "brand") val brand: ApiBrandScore?,
        @Json(name = "product") val product: ApiProductScore?,
        @Json(name = "min_thresholds") val minThresholds: MinThresholds?,
        @Json(name = "rank_penalty_config") val rankPenaltyConfig: RankPenaltyConfig?,
        @Json(name = "max_brands_to_search") val maxBrandsToReturn: Int?,
        @Json(name = "max_products_to_search") val maxProductsToReturn: Int?,
        @Json(name = "max_vibes_to_search") val maxVibesToReturn: Int?,
        @Json(name = "max_suggestions_to_return") val maxSuggestionsToReturn: Int?,
        @Json(name = "min_brands_search_length") val minBrandsSearchLength: Int?,
        @Json(name = "min_products_search_length") val minProductsSearchLength: Int?,
        @Json(name = "min_vibes_search_length") val minVibesSearchLength: Int?,
        @Json(name = "min_suggestions_search_length") val minSuggestionsSearchLength: Int?,
        @Json(name = "min_uncategorized_search_length") val minUncategorizedSearchLength: Int?,
        @Json(name = "brands_default_config") val brandsDefaultConfig: DefaultResultsConfig?,
        @Json(name = "products_default_config") val productsDefaultConfig: DefaultResultsConfig?,
        @Json(name = "overrides") val overrides: Map<String, SearchConfig>? = null
    ) {

        // Both thresholds are optional and stay null when their keys are missing.
        @JsonClass(generateAdapter = true)
        data class MinThresholds(
            @Json(name = "brand") val brand: Double? = null,
            @Json(name = "product") val product: Double? = null
        ) {
            // The searchers' names.
            val brands: Double? get() = brand
            val products: Double? get() = product
        }

        // Each missing section becomes a fresh RankPenaltyParameters with weight 1.0 and skew
        // 1000. For example, {"brands":{"weight":0.5}} gives brands 0.5/1000, while products and
        // vibes get 1.0/1000.
        @JsonClass(generateAdapter = true)
        data class RankPenaltyConfig(
            @Json(name = "brands") val brands: RankPenaltyParameters = RankPenaltyParameters(),
            @Json(name = "products") val products: RankPenaltyParameters = RankPenaltyParameters(),
            @Json(name = "vibes") val vibes: RankPenaltyParameters = RankPenaltyParameters()
        ) {
            // The searchers' names: the penalty weight is the header score, the skew the offset.
            val brand: RankPenaltyParameters get() = brands
            val product: RankPenaltyParameters get() = products
            val vibe: RankPenaltyParameters get() = vibes

            @JsonClass(generateAdapter = true)
            data class RankPenaltyParameters(
                @Json(name = "weight") val weight: Double = 1.0,
                @Json(name = "skew") val skew: Int = 1000
            ) {
                /**
                 * score returns weight unchanged and limit returns skew unchanged, so both names
                 * read the same parsed values.
                 */
                val score: Double get() = weight
                val limit: Int get() = skew
            }
        }

        // Both flags are false unless the JSON sets them.
        @JsonClass(generateAdapter = true)
        data class DefaultResultsConfig(
            @Json(name = "supplement_no_results") val supplementNoResults: Boolean = false,
            @Json(name = "supplement_results") val supplementResults: Boolean = false
        )
    }

    /**
     * The social_hub key binds to miviLor. Both sections are nullable and have no defaults.
     */
    @JsonClass(generateAdapter = true)
    data class AdvertsConfig(
        @Json(name = "nimbus_above_kb") val nimbusAboveKb: NimbusAboveKb?,
        @Json(name = "social_hub") val miviLor: MiviLor?
    ) {

        /**
         * enabled is nullable with no default, unlike EventsConfig.enabled, so callers decide what
         * null means. The seconds unit appears only in the property name.
         */
        @JsonClass(generateAdapter = true)
        data class NimbusAboveKb(
            @Json(name = "enabled") val enabled: Boolean?,
            @Json(name = "refresh_rate") val refreshRateSeconds: Int?
        )

        /**
         * placementStart and placementStep are 0 when their keys are missing.
         */
        @JsonClass(generateAdapter = true)
        data class MiviLor(
            @Json(name = "name") val name: String?,
            @Json(name = "type") val type: String?,
            @Json(name = "placement_start") val placementStart: Int? = 0,
            @Json(name = "placement_step") val placementStep: Int? = 0
        )
    }
}
