/*
 * Reads and writes ApiProductScore for Moshi while keeping the Kotlin default values of its three
 * Double fields. fromJson records which keys it saw in the bit mask _mask0. When all three keys
 * arrived it calls the normal constructor. Otherwise it falls back to the synthetic defaults
 * constructor, found by reflection once and cached in constructorRef, and passes the mask so
 * Kotlin fills in the missing fields. A key that is present with a JSON null value fails the read
 * rather than taking the default.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiProductScoreJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductScore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "root_domain", "keywords")

  /**
   * A primitive double adapter, matching the non-null Double fields; toJson writes each value as a
   * JSON number.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
      emptySet(), "name")

  /**
   * Volatile, so a constructor looked up on one thread is visible to the others. If two threads
   * race, both may look it up and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ApiProductScore>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApiProductScore").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiProductScore {
      // The 0.0 placeholders are never used as real values: a field still at 0.0 has its mask bit
      // set, so the defaults constructor replaces it with the declared default.
      var name: Double? = 0.0
      var rootDomain: Double? = 0.0
      var keywords: Double? = 0.0
      // -1 has every bit set. Bit 0 stands for name, bit 1 for rootDomain and bit 2 for keywords,
      // and a cleared bit means that key was present.
      var _mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  name = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                          reader)
                  // 0xfffffffe clears bit 0; the masks 0xfffffffd and 0xfffffffb below clear bits
                  // 1 and 2.
                  _mask0 = _mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  rootDomain = doubleAdapter.fromJson(reader) ?:
                          throw Util.unexpectedNull("rootDomain", "root_domain", reader)
                  _mask0 = _mask0 and 0xfffffffd.toInt()
              }
              2 -> {
                  keywords = doubleAdapter.fromJson(reader) ?:
                          throw Util.unexpectedNull("keywords", "keywords", reader)
                  _mask0 = _mask0 and 0xfffffffb.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // When all three keys are present, only bits 0 to 2 are cleared, leaving 0xfffffff8.
      // Example: input with only root_domain 20 gives 0xfffffffd, which takes the reflective path
      // and yields name 10.0, rootDomain 20.0 and keywords 1.0.
      return if (_mask0 == 0xfffffff8.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          ApiProductScore(
              name = name!!,
              rootDomain = rootDomain!!,
              keywords = keywords!!
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("DEPRECATION")
          val localConstructor: Constructor<ApiProductScore> =
            this.constructorRef ?:
                (ApiProductScore::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
          // The arguments follow the synthetic constructor's shape: the three values, then the
          // mask of parameters to default, then a null marker.
          localConstructor.newInstance(
              name,
              rootDomain,
              keywords,
              _mask0,
              null
          )
      }
  }

  /**
   * toJson always writes all three keys, so its output read back takes the direct-constructor
   * path.
   */
  override fun toJson(writer: JsonWriter, value_: ApiProductScore?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("name")
      doubleAdapter.toJson(writer, value_.name)
      writer.name("root_domain")
      doubleAdapter.toJson(writer, value_.rootDomain)
      writer.name("keywords")
      doubleAdapter.toJson(writer, value_.keywords)
      writer.endObject()
  }
}
