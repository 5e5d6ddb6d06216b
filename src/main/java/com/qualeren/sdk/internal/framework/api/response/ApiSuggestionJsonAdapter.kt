/*
 * Converts ApiSuggestion to and from JSON using three shared adapters. A nullable String adapter
 * serves both "uid" and "diffOperation", a boxed Int adapter serves "v", and a String-array
 * adapter serves "categories". fromJson collects each field by key into a local and calls the
 * constructor once at the end, so any field absent from the input stays null.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

/**
 * JsonAdapter for [ApiSuggestion].
 */
public class ApiSuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSuggestion>() {
  /**
   * The when branches in fromJson use these positions: uid 0, v 1, categories 2, diffOperation 3.
   * Inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "v", "categories",
      "diffOperation")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uid")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null and so
   * matches the nullable value field.
   */
  private val intAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Util.GenericArrayTypeImpl(String::class.java), emptySet(), "categories")

  /**
   * 35 is the exact length of the result: 21 prefix characters, 13 for the type name and 1
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ApiSuggestion").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiSuggestion {
    var uid: String? = null
    var value: Int? = null
    var categories: Array<String>? = null
    var diffOperation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> value = intAdapter.fromJson(reader)
        2 -> categories = stringArrayAdapter.fromJson(reader)
        3 -> diffOperation = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name stays unconsumed after selectName, so it is skipped before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiSuggestion(
        uid = uid,
        value = value,
        categories = categories,
        diffOperation = diffOperation
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ApiSuggestion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in the same order as options, and the JSON key "v" carries the
    // value property.
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("v")
    intAdapter.toJson(writer, value.value)
    writer.name("categories")
    stringArrayAdapter.toJson(writer, value.categories)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }
}
