/*
 * Reads and writes SearchConfig.RankPenaltyConfig as a JSON object whose brands, products and
 * vibes keys each hold a RankPenaltyParameters object. One nested adapter, fetched from Moshi in
 * the constructor, handles all three keys. fromJson forbids a null value for any key that is
 * present and clears mask bits 0, 1 and 2 as the keys arrive. It then calls the direct constructor
 * when all three keys are present, or the cached reflective defaults constructor when any is
 * missing. toJson always emits the three keys in the same order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
public class ApiClientConfig_SearchConfig_RankPenaltyConfigJsonAdapter :
    JsonAdapter<ApiClientConfig.SearchConfig.RankPenaltyConfig> {
    private val options: JsonReader.Options
    private val rankPenaltyParametersAdapter:
            JsonAdapter<ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters>

    @Volatile
    private var constructorRef: Constructor<ApiClientConfig.SearchConfig.RankPenaltyConfig>? = null

    public constructor(moshi: Moshi) : super() {
        // Indices 0, 1 and 2 here match the when branches and mask bits 0, 1 and 2 in fromJson.
        options = JsonReader.Options.of("brands", "products", "vibes")
        rankPenaltyParametersAdapter = moshi.adapter(
            ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
            emptySet(),
            "brands"
        )
    }

    override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig.RankPenaltyConfig? {
        reader.beginObject()
        // A missing key leaves its local null, and such a null only ever reaches the synthetic
        // constructor, paired with a set mask bit.
        var brands: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? = null
        var products: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? = null
        var vibes: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? = null
        // A bit is cleared for each property with a default value that was read;
        // the synthetic constructor fills in defaults for bits still set.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    brands = rankPenaltyParametersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("brands", "brands", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    products = rankPenaltyParametersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "products", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    vibes = rankPenaltyParametersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vibes", "vibes", reader)
                    // Bit 2 has the value 4; once all three keys are read the mask is -1 with 1, 2
                    // and 4 cleared, which is -8.
                    mask = mask and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // Only -8 means every key was read, so the casts merely restate that the locals hold
        // values. For example, missing vibes alone leaves -4 and takes the reflective branch.
        return if (mask == -8) {
            ApiClientConfig.SearchConfig.RankPenaltyConfig(
                brands = brands as ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters,
                products = products as ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters,
                vibes = vibes as ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters
            )
        } else {
            // The types are the three properties, then the Int mask and the marker, in that order;
            // a change to RankPenaltyConfig's constructor requires updating this list and the
            // newInstance arguments.
            val localConstructor: Constructor<ApiClientConfig.SearchConfig.RankPenaltyConfig> =
                this.constructorRef
                    ?: ApiClientConfig.SearchConfig.RankPenaltyConfig::class.java.getDeclaredConstructor(
                        ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
                        ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
                        ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Missing properties go in as null, and their still-set mask bits make the constructor
            // substitute defaults.
            localConstructor.newInstance(brands, products, vibes, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiClientConfig.SearchConfig.RankPenaltyConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brands")
        // All three keys share one nested adapter, so their written format is identical.
        rankPenaltyParametersAdapter.toJson(writer, value_.brands)
        writer.name("products")
        rankPenaltyParametersAdapter.toJson(writer, value_.products)
        writer.name("vibes")
        rankPenaltyParametersAdapter.toJson(writer, value_.vibes)
        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter is printed.
     */
    override fun toString(): String {
        return buildString(capacity = 68) {
            append("GeneratedJsonAdapter(ApiClientConfig.SearchConfig.RankPenaltyConfig)")
        }
    }
}
