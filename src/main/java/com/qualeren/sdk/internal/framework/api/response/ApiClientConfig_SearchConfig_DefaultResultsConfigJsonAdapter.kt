/*
 * Converts between a JSON object with two boolean keys and SearchConfig.DefaultResultsConfig.
 * fromJson reads each present key through one Boolean adapter, rejects nulls, and clears one mask
 * bit per key read. With both keys present it calls the constructor directly. Otherwise it calls
 * the defaults constructor found by reflection and cached in constructorRef, which supplies values
 * for the absent keys.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
public class ApiClientConfig_SearchConfig_DefaultResultsConfigJsonAdapter :
    JsonAdapter<ApiClientConfig.SearchConfig.DefaultResultsConfig> {
    private val options: JsonReader.Options
    private val booleanAdapter: JsonAdapter<Boolean>

    @Volatile
    private var constructorRef: Constructor<ApiClientConfig.SearchConfig.DefaultResultsConfig>? = null

    /**
     * Fields are assigned here rather than at their declarations, and the one Boolean adapter
     * serves both keys.
     */
    public constructor(moshi: Moshi) : super() {
        options = JsonReader.Options.of("supplement_no_results", "supplement_results")
        booleanAdapter = moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "supplementNoResults"
        )
    }

    override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig.DefaultResultsConfig? {
        reader.beginObject()
        // These false starting values reach only the synthetic constructor, and only for keys that
        // were absent, where the still-set mask bit tells it to use its default instead.
        var supplementNoResults: Boolean? = false
        var supplementResults: Boolean? = false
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
                    // A null from the adapter becomes an exception naming both the property and
                    // the JSON key, so a key that is present never leaves a null behind.
                    supplementNoResults = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "supplementNoResults",
                            "supplement_no_results",
                            reader
                        )
                    mask = mask and 1.inv()
                }
                1 -> {
                    supplementResults = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "supplementResults",
                            "supplement_results",
                            reader
                        )
                    mask = mask and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read, so the two !! below
        // cannot fail. With only supplement_no_results the mask is -2, with only
        // supplement_results it is -3, with neither it is -1, and each of these takes the
        // reflective branch.
        return if (mask == -4) {
            ApiClientConfig.SearchConfig.DefaultResultsConfig(
                supplementNoResults = supplementNoResults!!,
                supplementResults = supplementResults!!
            )
        } else {
            // Looks up the constructor that takes two primitive booleans, the Int mask and the
            // marker type; the reference is stored after the first lookup and reused.
            val localConstructor: Constructor<ApiClientConfig.SearchConfig.DefaultResultsConfig> =
                this.constructorRef
                    ?: ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The mask marks which of the two arguments to replace with defaults, and the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(supplementNoResults, supplementResults, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiClientConfig.SearchConfig.DefaultResultsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supplement_no_results")
        // Both keys are always written, whatever values the object holds.
        booleanAdapter.toJson(writer, value_.supplementNoResults)
        writer.name("supplement_results")
        booleanAdapter.toJson(writer, value_.supplementResults)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 71) {
            append("GeneratedJsonAdapter(ApiClientConfig.SearchConfig.DefaultResultsConfig)")
        }
    }
}
