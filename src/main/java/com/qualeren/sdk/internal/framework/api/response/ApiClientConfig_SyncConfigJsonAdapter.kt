/*
 * Converts SyncConfig to and from a JSON object keyed data_version, start_ref and
 * update_interval_minutes. fromJson reads the keys in any order, skips unknown ones and accepts
 * JSON null for all three. Its mask tracks only data_version and update_interval_minutes, whose
 * absence must fall back to defaults. With both of those present it uses the primary constructor;
 * otherwise it uses a defaults constructor found by reflection and cached in constructorRef.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SyncConfig

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util


class ApiClientConfig_SyncConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SyncConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data_version", "start_ref", "update_interval_minutes")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dataVersion")

    /**
     * The boxed Long type lets a JSON null map to a null Long, where a primitive long would fail.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "updateIntervalMinutes")

    @Volatile
    private var constructorRef: Constructor<SyncConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiClientConfig.SyncConfig)"

    override fun fromJson(reader: JsonReader): SyncConfig {
        reader.beginObject()
        var dataVersion: String? = null
        var startRef: String? = null
        var updateIntervalMinutes: Long? = null
        // A cleared bit marks a defaulted field that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dataVersion = stringAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    // start_ref clears no bit: it is passed on as read and stays null when the key
                    // is absent.
                    startRef = stringAdapter.fromJson(reader)
                }
                2 -> {
                    updateIntervalMinutes = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
            }
        }
        reader.endObject()
        // ~0b101 means bits 0 and 2 were both cleared; bit 1 is never touched. Example: JSON with
        // only start_ref leaves mask at -1, so the else branch runs and both tracked fields take
        // their defaults.
        return if (mask == 0b101.inv()) {
            SyncConfig(
                dataVersion,
                startRef,
                updateIntervalMinutes,
            )
        } else {
            // The parameter types must match the defaults constructor exactly: the three fields,
            // then the int mask and the marker, with Long boxed to match the nullable parameter.
            val localConstructor = constructorRef ?:
                SyncConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )!!.also { constructorRef = it }
            localConstructor.newInstance(
                dataVersion,
                startRef,
                updateIntervalMinutes,
                mask,
                null,
            )
        }
    }

    /**
     * All three keys are written even when their values are null.
     */
    override fun toJson(writer: JsonWriter, value: SyncConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data_version")
        stringAdapter.toJson(writer, value.dataVersion)
        writer.name("start_ref")
        stringAdapter.toJson(writer, value.startRef)
        writer.name("update_interval_minutes")
        nullableLongAdapter.toJson(writer, value.updateIntervalMinutes)
        writer.endObject()
    }
}
