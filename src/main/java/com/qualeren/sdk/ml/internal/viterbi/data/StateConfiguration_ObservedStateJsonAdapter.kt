/*
 * Reads and writes StateConfiguration.ObservedState as a JSON object with the required keys name,
 * is_leaf and clique. fromJson accepts the keys in any order and skips unknown ones. It throws for
 * a JSON null or a missing key before it constructs the object. toJson writes the three values
 * back under the same keys.
 */
package com.qualeren.sdk.ml.internal.viterbi.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class StateConfiguration_ObservedStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StateConfiguration.ObservedState>() {
  /**
   * The index returned by selectName follows this order: name is 0, is_leaf is 1 and clique is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "is_leaf", "clique")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * This adapter is built for the primitive boolean type, matching the non-null isLeaf property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isLeaf")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "clique")

  override fun fromJson(reader: JsonReader): StateConfiguration.ObservedState {
    var name: String? = null
    // isLeaf stays a nullable Boolean until the end, so an absent is_leaf can be told apart from
    // false.
    var isLeaf: Boolean? = null
    var clique: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> isLeaf = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLeaf",
            "is_leaf", reader)
        2 -> clique = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clique",
            "clique", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"a","clique":[]} without is_leaf throws missingProperty naming isLeaf
    // and is_leaf.
    return StateConfiguration.ObservedState(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        isLeaf = isLeaf ?: throw Util.missingProperty("isLeaf", "is_leaf", reader),
        clique = clique ?: throw Util.missingProperty("clique", "clique", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null, so callers that need nulls must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: StateConfiguration.ObservedState?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("is_leaf")
    booleanAdapter.toJson(writer, value.isLeaf)
    writer.name("clique")
    listOfStringAdapter.toJson(writer, value.clique)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter").append('(').append("StateConfiguration.ObservedState")
      .append(')') }
}
