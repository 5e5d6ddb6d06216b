/*
 * Converts SyncPreference to and from a JSON object with Moshi. fromJson reads the fields in any
 * order by matching names against a fixed options list and skips unknown names. It then builds the
 * data class and fails for any required field that is absent or null; only dataVersion may be
 * missing or null. toJson writes all six names in declared order. The per-type adapters are
 * fetched from Moshi once at construction and reused on every call.
 */
package com.qualeren.sdk.internal.framework.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SyncPreferenceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SyncPreference>() {
  /**
   * The indices 0 to 5 in fromJson's when branches follow this order; reordering these names
   * without the branches would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "dataId", "currentRef", "appVersion", "dataVersion", "syncUtcTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "dataVersion")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet<Annotation>(), "syncUtcTime")

  override fun fromJson(reader: JsonReader): SyncPreference {
    // Every local starts null, so after the loop a field that never appeared in the input can be
    // told apart and reported as missing.
    var key: String? = null
    var dataId: String? = null
    var currentRef: String? = null
    var appVersion: String? = null
    var dataVersion: String? = null
    var syncUtcTime: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options; that name and its value are skipped, so
      // extra fields don't break parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here at once, naming the field, instead
        // of being reported later as missing.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> dataId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataId", "dataId", reader)
        2 -> currentRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentRef", "currentRef", reader)
        3 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
        // A null value and an absent field both leave dataVersion null, which the constructor
        // accepts.
        4 -> dataVersion = nullableStringAdapter.fromJson(reader)
        5 -> syncUtcTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncUtcTime", "syncUtcTime", reader)
      }
    }
    reader.endObject()
    // A field still null here never appeared in the object; for example, input {"key":"a"} fails
    // on dataId, the first missing field checked.
    return SyncPreference(
        key = key ?: throw Util.missingProperty("key", "key", reader), 
        dataId = dataId ?: throw Util.missingProperty("dataId", "dataId", reader), 
        currentRef = currentRef ?: throw Util.missingProperty("currentRef", "currentRef", reader), 
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader), 
        dataVersion = dataVersion,
        syncUtcTime = syncUtcTime ?: throw Util.missingProperty("syncUtcTime", "syncUtcTime", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: SyncPreference?) {
    // A null value is rejected; callers that need null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)

    writer.name("dataId")
    stringAdapter.toJson(writer, value_.dataId)

    writer.name("currentRef")
    stringAdapter.toJson(writer, value_.currentRef)

    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)

    writer.name("dataVersion")
    nullableStringAdapter.toJson(writer, value_.dataVersion)

    writer.name("syncUtcTime")
    longAdapter.toJson(writer, value_.syncUtcTime)

    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SyncPreference").append(')')
    }
}
