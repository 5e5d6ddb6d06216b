/*
 * Parses and writes the JSON form of ApiTrigger, mapping snake_case keys such as "advert_id" and
 * "rate_limit_minutes" to the class's properties. Four adapters are resolved from Moshi once, at
 * construction: a nullable String adapter shared by uid, advert_id and diffOperation, the
 * LocalDateTime adapter, a boxed Int adapter and a Condition-array adapter. fromJson stores each
 * recognised key in a local, skips the rest, and calls the constructor once the object is closed.
 * toJson emits all seven keys in the same order as options.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.triggers.Condition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.threeten.bp.LocalDateTime

import java.io.IOException

/**
 * JsonAdapter for [ApiTrigger].
 */
internal class ApiTriggerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTrigger>() {
  /**
   * Positions 0 to 6 must match the when branches in fromJson; for example, start_time is 2 and
   * diffOperation is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "advert_id", "start_time",
      "end_time", "rate_limit_minutes", "conditions", "diffOperation")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uid")

  /**
   * One LocalDateTime adapter, taken from the Moshi instance passed in, reads and writes both start_time and
   * end_time.
   */
  private val dateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "startTime")

  private val intAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "rateLimitMinutes")

  /**
   * Each Condition element is converted by the adapter that the given Moshi instance supplies for
   * Condition. An exception in one element aborts the whole trigger parse.
   */
  private val conditionsAdapter: JsonAdapter<Array<Condition>?> =
      moshi.adapter(Util.GenericArrayTypeImpl(Condition::class.java), emptySet(), "conditions")

  /**
   * 32 is the exact length: 21 prefix characters, 10 for the type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ApiTrigger").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiTrigger {
    var uid: String? = null
    var advertId: String? = null
    var startTime: LocalDateTime? = null
    var endTime: LocalDateTime? = null
    var rateLimitMinutes: Int? = null
    var conditions: Array<Condition>? = null
    var diffOperation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // No key is required at this stage, so an object with any subset of these keys parses. A
      // missing uid is only rejected later, by ApiTrigger.toTrigger.
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> advertId = stringAdapter.fromJson(reader)
        2 -> startTime = dateTimeAdapter.fromJson(reader)
        3 -> endTime = dateTimeAdapter.fromJson(reader)
        4 -> rateLimitMinutes = intAdapter.fromJson(reader)
        5 -> conditions = conditionsAdapter.fromJson(reader)
        6 -> diffOperation = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its value are skipped
          // to reach the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiTrigger(
        uid = uid,
        advertId = advertId,
        startTime = startTime,
        endTime = endTime,
        rateLimitMinutes = rateLimitMinutes,
        conditions = conditions,
        diffOperation = diffOperation
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ApiTrigger?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("advert_id")
    stringAdapter.toJson(writer, value.advertId)
    writer.name("start_time")
    dateTimeAdapter.toJson(writer, value.startTime)
    writer.name("end_time")
    dateTimeAdapter.toJson(writer, value.endTime)
    writer.name("rate_limit_minutes")
    intAdapter.toJson(writer, value.rateLimitMinutes)
    writer.name("conditions")
    conditionsAdapter.toJson(writer, value.conditions)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }
}
