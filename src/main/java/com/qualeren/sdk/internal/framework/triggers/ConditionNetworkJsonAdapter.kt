/*
 * Reads and writes ConditionNetwork as a JSON object with one "network_connection" entry kept as
 * an unvalidated string. Unknown names are skipped, and a repeated key keeps the last value.
 * Writing always emits that one entry and throws for a null ConditionNetwork.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConditionNetwork>() {

    private val options: JsonReader.Options = JsonReader.Options.of("network_connection")

    /**
     * A JSON null reads as null; a number or other non-string value makes the read throw.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "networkConnection")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConditionNetwork").append(')')
    }

    override fun fromJson(reader: JsonReader): ConditionNetwork {
        var networkConnection: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key is absent, networkConnection stays null.
                0 -> networkConnection = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConditionNetwork(
            networkConnection = networkConnection
        )
    }

    override fun toJson(writer: JsonWriter, value: ConditionNetwork?) {
        // Null input throws; wrap in nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("network_connection")
        stringAdapter.toJson(writer, value.networkConnection)
        writer.endObject()
    }
}
