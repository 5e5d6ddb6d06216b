/*
 * Reads and writes ApiBrandScore as a JSON object of six numeric keys through one shared Double
 * adapter. fromJson records which keys it saw in a bit mask. When all six arrived it calls the
 * plain constructor; otherwise it calls a reflective constructor that fills the missing values
 * from ApiBrandScore's declared defaults. That reflective constructor is looked up on first need
 * and cached in constructorRef. toJson always writes all six keys.
 */
package com.qualeren.sdk.internal.framework.api.response

import java.io.IOException
import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class ApiBrandScoreJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBrandScore>() {
  /**
   * Indices 0 to 5 here match the bits 0x1 to 0x20 that fromJson clears for each key read.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "description", "root_domain", "search_terms", "hashtags", "keywords")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "title")

  /**
   * Holds the defaults-aware constructor after its first lookup. It is volatile so that a
   * reference stored by one thread is seen by other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ApiBrandScore>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ApiBrandScore").append(')')
    }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiBrandScore {
    // These zeros are placeholders. A value reaches the object only when its bit is cleared;
    // otherwise the declared default replaces it.
    var title = 0.0
    var description = 0.0
    var rootDomain = 0.0
    var searchTerms = 0.0
    var hashtags = 0.0
    var keywords = 0.0
    // Each property read clears its bit; any bit still set means its default is used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any score throws here instead of falling back to the default, because
          // the properties are non-null Double.
          title = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          description = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          rootDomain = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rootDomain", "root_domain", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          searchTerms = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("searchTerms", "search_terms", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          hashtags = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hashtags", "hashtags", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          keywords = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("keywords", "keywords", reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all six keys are read, -1 with its low six bits cleared equals -64. Every value then
    // came from JSON, so the ordinary constructor is enough.
    return if (mask0 == -64) {
      ApiBrandScore(
          title = title,
          description = description,
          rootDomain = rootDomain,
          searchTerms = searchTerms,
          hashtags = hashtags,
          keywords = keywords
      )
    } else {
      // Kotlin's defaults-aware constructor takes the six values, the mask as an Int and a marker
      // argument. For example, if only "title" is read, the mask is -2: title comes from JSON,
      // description becomes 1.0, root_domain becomes 15.0 and the others take their defaults.
      val localConstructor: Constructor<ApiBrandScore> =
          this.constructorRef ?: ApiBrandScore::class.java.getDeclaredConstructor(
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(title, description, rootDomain, searchTerms,
          hashtags, keywords, mask0, null)
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ApiBrandScore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    doubleAdapter.toJson(writer, value_.title)
    writer.name("description")
    doubleAdapter.toJson(writer, value_.description)
    writer.name("root_domain")
    doubleAdapter.toJson(writer, value_.rootDomain)
    writer.name("search_terms")
    doubleAdapter.toJson(writer, value_.searchTerms)
    writer.name("hashtags")
    doubleAdapter.toJson(writer, value_.hashtags)
    writer.name("keywords")
    doubleAdapter.toJson(writer, value_.keywords)
    writer.endObject()
  }
}
