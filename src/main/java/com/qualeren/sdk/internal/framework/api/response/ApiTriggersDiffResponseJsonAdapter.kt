/*
 * Converts the triggers diff payload between JSON and ApiTriggersDiffResponse: a "delete" array of
 * strings and an "insert" array of ApiTrigger. Both array adapters are obtained once from Moshi
 * and reused for every call. fromJson fills the two fields by key and leaves a missing one null,
 * and toJson writes both keys in fixed order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

/**
 * JsonAdapter for [ApiTriggersDiffResponse].
 */
internal class ApiTriggersDiffResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiTriggersDiffResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("delete", "insert")

  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Util.GenericArrayTypeImpl(String::class.java), emptySet(), "deletes")

  /**
   * Each element goes through the ApiTrigger adapter that Moshi supplies, so the element keys and
   * types are those of ApiTrigger's JSON form.
   */
  private val triggerArrayAdapter: JsonAdapter<Array<ApiTrigger>?> =
      moshi.adapter(Util.GenericArrayTypeImpl(ApiTrigger::class.java), emptySet(), "inserts")

  /**
   * 45 is the exact length: 21 prefix characters, 23 for the type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApiTriggersDiffResponse").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiTriggersDiffResponse {
    var deletes: Array<String>? = null
    var inserts: Array<ApiTrigger>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "delete" or "insert" key replaces the array read earlier instead of merging
        // with it.
        0 -> deletes = stringArrayAdapter.fromJson(reader)
        1 -> inserts = triggerArrayAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is still unread after selectName, so the name is skipped before its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiTriggersDiffResponse(
        deletes = deletes,
        inserts = inserts
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ApiTriggersDiffResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delete")
    stringArrayAdapter.toJson(writer, value.deletes)
    writer.name("insert")
    triggerArrayAdapter.toJson(writer, value.inserts)
    writer.endObject()
  }
}
