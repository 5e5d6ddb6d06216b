/*
 * Converts between JSON objects and ApiClientConfig with Moshi, mapping twelve snake_case keys to
 * constructor parameters. Nested objects, maps and the boolean are handed to adapters fetched once
 * from the Moshi instance when this adapter is built, and one string adapter serves all four
 * string fields. fromJson records which keys it saw in a bitmask. If every key appeared it calls
 * the constructor directly; otherwise it calls, through reflection, the constructor Kotlin emits
 * for default values, so missing parameters take their defaults. toJson writes every property back
 * under the same keys in a fixed order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL", "UNUSED_ANONYMOUS_PARAMETER", "CanBeVal")
public class ApiClientConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig>() {
    /**
     * Key order fixes the index that selectName returns in fromJson, so index 0 is client_name and
     * 11 is advanced_tracking, and index i also picks mask bit i. Inserting or reordering a key
     * means renumbering the when branches and the mask values, and every key here must match the
     * name written in toJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "client_name",
            "sync_config",
            "search_config",
            "monetize_url_format",
            "search_url_format",
            "ikb_search_url_format",
            "implementation_config",
            "campaign_ids",
            "events",
            "overrides",
            "adverts_config",
            "advanced_tracking",
        )

    /**
     * Reads and writes client_name, monetize_url_format, search_url_format and
     * ikb_search_url_format; the clientName label is only the name Moshi uses in lookup error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "clientName",
        )

    private val syncConfigAdapter: JsonAdapter<ApiClientConfig.SyncConfig> =
        moshi.adapter<ApiClientConfig.SyncConfig>(
            ApiClientConfig.SyncConfig::class.java,
            emptySet(),
            "syncConfig",
        )

    private val searchConfigAdapter: JsonAdapter<ApiClientConfig.SearchConfig> =
        moshi.adapter<ApiClientConfig.SearchConfig>(
            ApiClientConfig.SearchConfig::class.java,
            emptySet(),
            "searchConfig",
        )

    private val implementationConfigAdapter: JsonAdapter<ApiClientConfig.ApiImplementationConfig> =
        moshi.adapter<ApiClientConfig.ApiImplementationConfig>(
            ApiClientConfig.ApiImplementationConfig::class.java,
            emptySet(),
            "apiImplementationConfig",
        )

    /**
     * Types.newParameterizedType builds the Map<String, String> type so Moshi returns a map
     * adapter with string keys and values instead of a raw Map adapter.
     */
    private val campaignIdsAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "campaignIds",
        )

    private val eventsConfigAdapter: JsonAdapter<ApiClientConfig.EventsConfig> =
        moshi.adapter<ApiClientConfig.EventsConfig>(
            ApiClientConfig.EventsConfig::class.java,
            emptySet(),
            "eventsConfig",
        )

    /**
     * Each value is read and written as a full ApiClientConfig again, so an override entry can
     * hold every key above, including its own overrides.
     */
    private val overridesAdapter: JsonAdapter<Map<String, ApiClientConfig>> =
        moshi.adapter<Map<String, ApiClientConfig>>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ApiClientConfig::class.java,
            ),
            emptySet(),
            "overrides",
        )

    private val advertsConfigAdapter: JsonAdapter<ApiClientConfig.AdvertsConfig> =
        moshi.adapter<ApiClientConfig.AdvertsConfig>(
            ApiClientConfig.AdvertsConfig::class.java,
            emptySet(),
            "advertsConfig",
        )

    /**
     * The boxed Boolean type lets a JSON null for advanced_tracking reach the property as null
     * instead of failing as a primitive would.
     */
    private val advancedTrackingAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaObjectType,
            emptySet(),
            "advancedTracking",
        )

    @Volatile private var constructorRef: Constructor<ApiClientConfig>? = null

    override fun fromJson(reader: JsonReader): ApiClientConfig {
        var clientName: String? = null
        var syncConfig: ApiClientConfig.SyncConfig? = null
        var searchConfig: ApiClientConfig.SearchConfig? = null
        var monetizeUrlFormat: String? = null
        var searchUrlFormat: String? = null
        var ikbSearchUrlFormat: String? = null
        var implementationConfig: ApiClientConfig.ApiImplementationConfig? = null
        var campaignIds: Map<String, String>? = null
        var eventsConfig: ApiClientConfig.EventsConfig? = null
        var overrides: Map<String, ApiClientConfig>? = null
        var advertsConfig: ApiClientConfig.AdvertsConfig? = null
        var advancedTracking: Boolean? = null
        // Starts at all ones; reading the key at options index i clears bit i. A key present with
        // a JSON null still clears its bit, so an explicit null replaces a default while an absent
        // key keeps it. Example: a body with only client_name and events clears bits 0 and 8,
        // leaving 0xfffffefe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching options index, or -1 without consuming the name,
            // which is why the -1 branch calls skipName before skipValue. A repeated key
            // overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                0 -> clientName =
                    stringAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 1.inv() }

                1 -> syncConfig =
                    syncConfigAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 2.inv() }

                2 -> searchConfig =
                    searchConfigAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 4.inv() }

                3 -> monetizeUrlFormat =
                    stringAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 8.inv() }

                4 -> searchUrlFormat =
                    stringAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 16.inv() }

                5 -> ikbSearchUrlFormat =
                    stringAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 32.inv() }

                6 -> implementationConfig =
                    implementationConfigAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 64.inv() }

                7 -> campaignIds =
                    campaignIdsAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 128.inv() }

                8 -> eventsConfig =
                    eventsConfigAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 256.inv() }

                9 -> overrides =
                    overridesAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 512.inv() }

                10 -> advertsConfig =
                    advertsConfigAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 1024.inv() }

                11 -> advancedTracking =
                    advancedTrackingAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 2048.inv() }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 has exactly bits 0 to 11 clear, one bit for each of the twelve keys, so this
        // branch runs only when the body contained all of them.
        if (mask0 == 0xfffff000.toInt()) {
            // Every parameter with a default was read; call the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return ApiClientConfig(
                clientName,
                syncConfig,
                searchConfig,
                monetizeUrlFormat,
                searchUrlFormat,
                ikbSearchUrlFormat,
                implementationConfig,
                campaignIds,
                eventsConfig,
                overrides,
                advertsConfig,
                advancedTracking,
            )
        } else {
            // The types must list the constructor's parameters in order, followed by the primitive
            // int mask and the marker class. Both map parameters use the raw Map class because
            // generic arguments are erased at runtime.
            val localConstructor = constructorRef
                ?: ApiClientConfig::class.java.getDeclaredConstructor(
                    *arrayOf(
                        String::class.java,
                        ApiClientConfig.SyncConfig::class.java,
                        ApiClientConfig.SearchConfig::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ApiClientConfig.ApiImplementationConfig::class.java,
                        Map::class.java,
                        ApiClientConfig.EventsConfig::class.java,
                        Map::class.java,
                        ApiClientConfig.AdvertsConfig::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ),
                ).also { constructorRef = it
                }
            // Arguments keep the same order. Set bits in mask0 tell the constructor which
            // parameters to replace with defaults, and the trailing null fills the marker slot.
            // For 0xfffffefe, bits 1 to 7 and 9 to 11 are set, so everything except clientName and
            // eventsConfig takes its default even though the other locals are null.
            return localConstructor.newInstance(
                clientName,
                syncConfig,
                searchConfig,
                monetizeUrlFormat,
                searchUrlFormat,
                ikbSearchUrlFormat,
                implementationConfig,
                campaignIds,
                eventsConfig,
                overrides,
                advertsConfig,
                advancedTracking,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiClientConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written under its options key, null or not; whether null members
        // appear in the output depends on the writer's serializeNulls setting. Some keys differ
        // from their property names, such as events for eventsConfig and implementation_config for
        // apiImplementationConfig.
        writer.beginObject()
        writer.name("client_name")
        stringAdapter.toJson(writer, value_.clientName)
        writer.name("sync_config")
        syncConfigAdapter.toJson(writer, value_.syncConfig)
        writer.name("search_config")
        searchConfigAdapter.toJson(writer, value_.searchConfig)
        writer.name("monetize_url_format")
        stringAdapter.toJson(writer, value_.monetizeUrlFormat)
        writer.name("search_url_format")
        stringAdapter.toJson(writer, value_.searchUrlFormat)
        writer.name("ikb_search_url_format")
        stringAdapter.toJson(writer, value_.ikbSearchUrlFormat)
        writer.name("implementation_config")
        implementationConfigAdapter.toJson(writer, value_.apiImplementationConfig)
        writer.name("campaign_ids")
        campaignIdsAdapter.toJson(writer, value_.campaignIds)
        writer.name("events")
        eventsConfigAdapter.toJson(writer, value_.eventsConfig)
        writer.name("overrides")
        overridesAdapter.toJson(writer, value_.overrides)
        writer.name("adverts_config")
        advertsConfigAdapter.toJson(writer, value_.advertsConfig)
        writer.name("advanced_tracking")
        advancedTrackingAdapter.toJson(writer, value_.advancedTracking)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the label: 21 characters of prefix, 15 for
     * ApiClientConfig and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 37) {
                    append("GeneratedJsonAdapter(").append("ApiClientConfig").append(')')
                }
}
