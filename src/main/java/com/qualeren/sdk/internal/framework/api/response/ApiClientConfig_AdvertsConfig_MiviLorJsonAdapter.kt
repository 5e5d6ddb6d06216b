/*
 * Reads and writes the MiviLor placement object: name and type as strings, and placement_start and
 * placement_step as boxed integers. fromJson tracks only the two placement keys in a bitmask. When
 * both appear it calls the constructor directly; otherwise it calls the defaults constructor,
 * found once by reflection and cached in constructorRef. toJson writes all four keys in options
 * order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL", "UNUSED_ANONYMOUS_PARAMETER", "CanBeVal")
public class ApiClientConfig_AdvertsConfig_MiviLorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.AdvertsConfig.MiviLor>() {
    /**
     * The options index selects both the when branch and the mask bit, so placement_start is bit 2
     * and placement_step is bit 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "type",
            "placement_start",
            "placement_step",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * Shared by both placement fields; the boxed Int type lets a JSON null reach the property as
     * null.
     */
    private val integerAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaObjectType,
            emptySet(),
            "placementStart",
        )

    @Volatile
    private var constructorRef: Constructor<ApiClientConfig.AdvertsConfig.MiviLor>? = null

    override fun fromJson(reader: JsonReader): ApiClientConfig.AdvertsConfig.MiviLor {
        var name: String? = null
        var type: String? = null
        var placementStart: Int? = null
        var placementStep: Int? = null
        // Only branches 2 and 3 clear bits, so bits 0 and 1 stay set. name and type are passed
        // exactly as read, or as null when their keys are absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    name = stringAdapter.fromJson(reader)

                1 ->
                    type = stringAdapter.fromJson(reader)

                2 ->
                    placementStart = integerAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 4.inv() }

                3 ->
                    placementStep = integerAdapter.fromJson(reader)
                        .also { mask0 = mask0 and 8.inv() }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is all ones minus bits 2 and 3. Example: if only placement_step is present,
        // mask0 is 0xfffffff7, so the else branch runs and bit 2 makes the constructor default
        // placementStart while placementStep keeps the value read.
        if (mask0 == 0xfffffff3.toInt()) {
            // Every parameter with a default was read; call the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return ApiClientConfig.AdvertsConfig.MiviLor(
                name = name,
                type = type,
                placementStart = placementStart,
                placementStep = placementStep,
            )
        } else {
            // The types follow the constructor's order: two Strings, two boxed Integers, then the
            // primitive int mask and the marker class.
            val localConstructor = constructorRef
                ?: ApiClientConfig.AdvertsConfig.MiviLor::class.java.getDeclaredConstructor(
                    *arrayOf(
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ),
                ).also { constructorRef = it
                }
            // mask0 goes in the mask slot and the trailing null fills the marker slot; the
            // argument order must match the lookup above.
            return localConstructor.newInstance(
                name,
                type,
                placementStart,
                placementStep,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiClientConfig.AdvertsConfig.MiviLor?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("placement_start")
        integerAdapter.toJson(writer, value_.placementStart)
        writer.name("placement_step")
        integerAdapter.toJson(writer, value_.placementStep)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 61) {
                    append("GeneratedJsonAdapter(").append("ApiClientConfig.AdvertsConfig.MiviLor").append(')')
                }
}
