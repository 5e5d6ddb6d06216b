/*
 * Maps ApiBrand.Creatives to and from a JSON object with the keys favicon, logo, logosqr and
 * icons. The first and third differ from their property names, favIcon and logoSquare. fromJson
 * collects each key into a nullable local, skips unknown keys and builds the object at the end, so
 * missing keys stay null. toJson writes all four keys back under the same JSON names.
 */
package com.qualeren.sdk.internal.framework.api.response

import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class ApiBrand_CreativesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiBrand.Creatives>() {
  private val options: JsonReader.Options = JsonReader.Options.of("favicon", "logo",
      "logosqr", "icons")

  /**
   * One String adapter serves favIcon, logo and logoSquare.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "favIcon")

  private val stringArrayAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Util.GenericArrayTypeImpl(String::class.java), emptySet(), "icons")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ApiBrand.Creatives").append(')')
    }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiBrand.Creatives {
    // A repeated key overwrites the earlier value, and an absent key leaves its field null.
    var favIcon: String? = null
    var logo: String? = null
    var logoSquare: String? = null
    var icons: Array<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> favIcon = stringAdapter.fromJson(reader)
        1 -> logo = stringAdapter.fromJson(reader)
        2 -> logoSquare = stringAdapter.fromJson(reader)
        3 -> icons = stringArrayAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiBrand.Creatives(
        favIcon = favIcon,
        logo = logo,
        logoSquare = logoSquare,
        icons = icons
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ApiBrand.Creatives?) {
    // Throws on a null Creatives rather than writing JSON null; wrap the adapter with nullSafe()
    // to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favicon")
    stringAdapter.toJson(writer, value_.favIcon)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.name("logosqr")
    stringAdapter.toJson(writer, value_.logoSquare)
    writer.name("icons")
    stringArrayAdapter.toJson(writer, value_.icons)
    writer.endObject()
  }
}
