/*
 * Converts the events settings: an enabled flag, which must not be null when present, and two
 * string sets, custom and disallowed. fromJson clears one mask bit for each key it sees. If all
 * three keys appear it calls the constructor directly; otherwise it passes the mask to the
 * defaults constructor cached in constructorRef, so missing parameters take their defaults. toJson
 * writes all three keys.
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
public class ApiClientConfig_EventsConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.EventsConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "enabled",
            "custom",
            "disallowed",
        )

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class, which matches the non-null
     * enabled property.
     */
    private val enabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "enabled",
        )

    /**
     * One Set adapter reads and writes both custom and disallowed.
     */
    private val setOfStringAdapter: JsonAdapter<Set<String>> =
        moshi.adapter<Set<String>>(
            Types.newParameterizedType(
                Set::class.java,
                String::class.java,
            ),
            emptySet(),
            "custom",
        )

    @Volatile private var constructorRef: Constructor<ApiClientConfig.EventsConfig>? = null

    override fun fromJson(reader: JsonReader): ApiClientConfig.EventsConfig {
        // false is only a placeholder. When enabled is absent, bit 0 stays set and the defaults
        // constructor uses its own default instead of this value.
        var enabled: Boolean = false
        var custom: Set<String>? = null
        var disallowed: Set<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for enabled throws the exception built by Util.unexpectedNull,
                    // which names the property, the key and the reader path, because the primitive
                    // parameter cannot hold null.
                    enabled = enabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> custom =
                    setOfStringAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 2.inv() }

                2 -> disallowed =
                    setOfStringAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 4.inv() }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 clear. Example: {"enabled": true} leaves mask0 at 0xfffffffe,
        // so the else branch runs and custom and disallowed take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // Every parameter with a default was read; call the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return ApiClientConfig.EventsConfig(
                enabled = enabled,
                custom = custom,
                disallowed = disallowed,
            )
        } else {
            // The types must keep the constructor's order: primitive boolean, two raw Sets, then
            // the int mask and the marker class; the trailing null below fills the marker slot.
            val localConstructor = constructorRef
                ?: ApiClientConfig.EventsConfig::class.java.getDeclaredConstructor(
                    *arrayOf(
                        Boolean::class.javaPrimitiveType,
                        Set::class.java,
                        Set::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ),
                ).also { constructorRef = it
                }
            return localConstructor.newInstance(
                enabled,
                custom,
                disallowed,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiClientConfig.EventsConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("enabled")
        enabledAdapter.toJson(writer, value_.enabled)
        writer.name("custom")
        setOfStringAdapter.toJson(writer, value_.custom)
        writer.name("disallowed")
        setOfStringAdapter.toJson(writer, value_.disallowed)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 50) {
                    append("GeneratedJsonAdapter(").append("ApiClientConfig.EventsConfig").append(')')
                }
}
