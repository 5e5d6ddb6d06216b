/*
 * Converts ApiImplementationConfig to and from a JSON object whose keys are not fixed. fromJson
 * sorts each member by shape: arrays go into the lists map and other non-null values into the
 * properties map. toJson writes them back as one object, properties first and lists after.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.ApiImplementationConfig

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class ApiImplementationConfigAdapter : JsonAdapter<ApiImplementationConfig>() {

    @FromJson
    override fun fromJson(jsonReader: JsonReader): ApiImplementationConfig {
        val properties = mutableMapOf<String, Any>()
        val lists = mutableMapOf<String, List<*>>()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            val name = jsonReader.nextName()
            // Token 1 opens an array
            val value = if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                // Null array elements are dropped, and readJsonValue returns numbers as Double.
                // Example: {"a":1,"b":[1,null,"x"],"c":null} yields properties {a=1.0} and lists
                // {b=[1.0, x]}, and c is dropped.
                buildList<Any> {
                    jsonReader.beginArray()
                    while (jsonReader.hasNext()) {
                        jsonReader.readJsonValue()?.let { add(it) }
                    }
                    jsonReader.endArray()
                }
            } else {
                // A nested object arrives as a Map and is kept in properties.
                jsonReader.readJsonValue()
            }
            if (value is List<*>) {
                lists[name] = value
            } else {
                value?.let { properties.put(name, it) }
            }
        }
        jsonReader.endObject()

        return ApiImplementationConfig(properties, lists as Map<String, List<Any>>)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, config: ApiImplementationConfig?) {
        // Strings, numbers and booleans keep their JSON types; anything else, such as a Map from a
        // nested object, is written as its toString() text.
        val valueWriter: (Any?) -> Unit = { value ->
            with(writer) {
                when (value) {
                    is String -> value(value)
                    is Number -> value(value)
                    is Boolean -> value(value)
                    else -> value(value.toString())
                }
            }
        }
        with(writer) {
            beginObject()
            // A null config still produces an empty object {}.
            config?.properties?.forEach {
                name(it.key)
                valueWriter.invoke(it.value)
            }

            config?.lists?.forEach { (key, list) ->
                name(key)
                beginArray()
                list.forEach(valueWriter)
                endArray()
            }

            endObject()
        }
    }
}
