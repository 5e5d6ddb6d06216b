/*
 * Converts the ApiVibe.Creative JSON object with the names url, type, width and height, and skips
 * unknown names. fromJson clears mask bit 2 when width is read and bit 3 when height is read. It
 * calls the constructor directly only if both were seen; otherwise it uses the reflective defaults
 * constructor cached in constructorRef. toJson writes all four names in order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiVibe_CreativeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiVibe.Creative>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "type", "width", "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  @Volatile
  private var constructorRef: Constructor<ApiVibe.Creative>? = null

  override fun fromJson(reader: JsonReader): ApiVibe.Creative {
    var url: String? = null
    var type: String? = null
    var width: Int? = null
    var height: Int? = null

    // Bits 2 and 3 are the indexes of width and height among the four parameters; a set bit tells
    // the defaults constructor to use that parameter's default.
    var loki0: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> url = this.stringAdapter.fromJson(reader)
        1 -> type = this.stringAdapter.fromJson(reader)
        2 -> {
          width = this.integerAdapter.fromJson(reader)
          // Cleared even for an explicit JSON null, so null rather than the default reaches the
          // constructor.
          loki0 = loki0 and 0x4.inv()
        }

        3 -> {
          height = this.integerAdapter.fromJson(reader)
          loki0 = loki0 and 0x8.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared. Example: with only width present the mask is
    // 0xfffffffb, so the reflective call runs and height keeps its default.
    return if (loki0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApiVibe.Creative(
          url = url,
          type = type,
          width = width,
          height = height
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ApiVibe.Creative> = this.constructorRef ?:
          ApiVibe.Creative::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The arguments follow the looked-up signature: four values, the mask as a primitive int,
      // then a null marker.
      localConstructor.newInstance(
          url,
          type,
          width,
          height,
          loki0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiVibe.Creative?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    this.stringAdapter.toJson(writer, value_.url)
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.name("width")
    this.integerAdapter.toJson(writer, value_.width)
    writer.name("height")
    this.integerAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length of "GeneratedJsonAdapter(ApiVibe.Creative)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiVibe.Creative").append(')')
    }
}
