/*
 * Reads and writes ApiAdvertsDiffResponse JSON with the keys delete and insert, decoding them into
 * a String array and an ApiAdvert array. Each element of the insert array is read by whatever
 * adapter Moshi supplies for ApiAdvert.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiAdvertsDiffResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiAdvertsDiffResponse>() {
  /**
   * 21 characters of prefix, 22 of class name and a closing parenthesis add up to the presized 44.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ApiAdvertsDiffResponse").append(')')
  }

  private val options: JsonReader.Options =
      JsonReader.Options.of("delete", "insert")

  /**
   * GenericArrayTypeImpl builds the String[] array type, so Moshi returns an array adapter rather
   * than a list adapter.
   */
  private final val arrayOfStringNullableAnyAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter<Array<String>?>(Util.GenericArrayTypeImpl(String::class.java), emptySet(), "deletes")

  /**
   * Elements are parsed one by one as ApiAdvert objects, so an error in any single advert fails
   * the whole response.
   */
  private final val arrayOfApiAdvertAdapter: JsonAdapter<Array<ApiAdvert>?> =
      moshi.adapter<Array<ApiAdvert>?>(Util.GenericArrayTypeImpl(ApiAdvert::class.java), emptySet(), "inserts")

  override fun fromJson(reader: JsonReader): ApiAdvertsDiffResponse {
    reader.beginObject()
    var deletes: Array<String>? = null
    var inserts: Array<ApiAdvert>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key leaves the field null, which callers can tell apart from an empty array.
        0 -> deletes = arrayOfStringNullableAnyAdapter.fromJson(reader)
        1 -> inserts = arrayOfApiAdvertAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiAdvertsDiffResponse(
        deletes = deletes,
        inserts = inserts
    )
  }

  /**
   * Nulls are rejected here, as in the other adapters; both arrays are then written even when they
   * are null.
   */
  override fun toJson(writer: JsonWriter, value: ApiAdvertsDiffResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delete")
    arrayOfStringNullableAnyAdapter.toJson(writer, value.deletes)
    writer.name("insert")
    arrayOfApiAdvertAdapter.toJson(writer, value.inserts)
    writer.endObject()
  }
}
