/*
 * Converts the ApiVibe JSON object to and from ApiVibe, reading eleven known names in any order
 * and skipping all others. Each name's position in options is the branch number that selectName
 * returns in fromJson, so the list and the when branches must keep the same order. fromJson
 * collects values into locals and tracks in a bit mask whether "featured" appeared. It then either
 * calls the constructor directly or calls the defaults constructor, which is found by reflection
 * and cached in constructorRef. toJson writes the same names back in a fixed order through the
 * same child adapters.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiVibeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiVibe>() {
  /**
   * Index 0 is "uid" and index 10 is "diffOperation", matching the when branches below; the JSON
   * name "created_at" fills createdAt.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "type", "created_at",
      "name", "thumbnail", "rank", "creatives", "keywords", "featured", "categories",
      "diffOperation")

  /**
   * One String adapter serves uid, type, name, thumbnail and diffOperation; the last argument is
   * the property name Moshi puts in its error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createdAt")

  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rank")

  private val creativesAdapter: JsonAdapter<List<ApiVibe.Creative>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiVibe.Creative::class.java),
      emptySet(), "creatives")

  /**
   * Shared by keywords and categories; the generic array type makes Moshi decode a JSON array into
   * Array<String>.
   */
  private val stringArrayAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Util.GenericArrayTypeImpl(String::class.java), emptySet(), "keywords")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "featured")

  @Volatile
  private var constructorRef: Constructor<ApiVibe>? = null

  override fun fromJson(reader: JsonReader): ApiVibe {
    var uid: String? = null
    var type: String? = null
    var createdAt: Long? = null
    var name: String? = null
    var thumbnail: String? = null
    var rank: Int? = null
    var creatives: List<ApiVibe.Creative>? = null
    var keywords: Array<String>? = null
    var featured: Boolean? = null
    var categories: Array<String>? = null
    var diffOperation: String? = null

    // Defaults mask: it starts with every bit set, and only bit 8 (0x100, the index of featured
    // among the eleven parameters) is ever cleared.
    var loki0: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> uid = this.stringAdapter.fromJson(reader)
        1 -> type = this.stringAdapter.fromJson(reader)
        2 -> createdAt = this.longAdapter.fromJson(reader)
        3 -> name = this.stringAdapter.fromJson(reader)
        4 -> thumbnail = this.stringAdapter.fromJson(reader)
        5 -> rank = this.integerAdapter.fromJson(reader)
        6 -> creatives = this.creativesAdapter.fromJson(reader)
        7 -> keywords = this.stringArrayAdapter.fromJson(reader)
        8 -> {
          featured = this.booleanAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is passed on
          // instead of the default.
          loki0 = loki0 and 0x100.inv()
        }

        9 -> categories = this.stringArrayAdapter.fromJson(reader)
        10 -> diffOperation = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so both the name and its value must
          // be skipped to keep the reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with "featured" present, -1 and not 0x100 gives 0xfffffeff and the direct call
    // runs; with it absent the mask stays -1, bit 8 stays set, and the reflective call lets
    // featured take its default.
    return if (loki0 == 0xfffffeff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApiVibe(
          uid = uid,
          type = type,
          createdAt = createdAt,
          name = name,
          thumbnail = thumbnail,
          rank = rank,
          creatives = creatives,
          keywords = keywords,
          featured = featured,
          categories = categories,
          diffOperation = diffOperation
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ApiVibe> = this.constructorRef ?:
          ApiVibe::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, List::class.java, Array<String>::class.java,
          Boolean::class.javaObjectType, Array<String>::class.java, String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // After the eleven values come the mask and a null marker, as the looked-up signature
      // requires.
      localConstructor.newInstance(
          uid,
          type,
          createdAt,
          name,
          thumbnail,
          rank,
          creatives,
          keywords,
          featured,
          categories,
          diffOperation,
          loki0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiVibe?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written in this fixed order; whether null-valued entries appear depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("uid")
    this.stringAdapter.toJson(writer, value_.uid)
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    this.longAdapter.toJson(writer, value_.createdAt)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("thumbnail")
    this.stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("rank")
    this.integerAdapter.toJson(writer, value_.rank)
    writer.name("creatives")
    this.creativesAdapter.toJson(writer, value_.creatives)
    writer.name("keywords")
    this.stringArrayAdapter.toJson(writer, value_.keywords)
    writer.name("featured")
    this.booleanAdapter.toJson(writer, value_.featured)
    writer.name("categories")
    this.stringArrayAdapter.toJson(writer, value_.categories)
    writer.name("diffOperation")
    this.stringAdapter.toJson(writer, value_.diffOperation)
    writer.endObject()
  }

  /**
   * Capacity 29 is the exact length of "GeneratedJsonAdapter(ApiVibe)".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("ApiVibe").append(')')
    }
}
