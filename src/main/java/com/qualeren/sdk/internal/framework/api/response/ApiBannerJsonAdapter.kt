/*
 * Reads and writes ApiBanner JSON using six keys, where only created_at is snake_case, and accepts
 * null or missing values for every field. Writing is what ApiBanner.toEntity relies on when it
 * stores a banner as a JSON string.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiBannerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiBanner>() {
  /**
   * 21 characters of prefix, 9 of class name and one closing parenthesis give the presized length
   * of 31.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("ApiBanner").append(')')
  }

  /**
   * Index order here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("uid", "created_at", "name", "imageUrl", "link", "diffOperation")

  private final val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "uid")

  /**
   * The boxed Long type lets created_at be null instead of failing on a JSON null.
   */
  private final val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "createdAt")

  override fun fromJson(reader: JsonReader): ApiBanner {
    reader.beginObject()
    var uid: String? = null
    var createdAt: Long? = null
    var name: String? = null
    var imageUrl: String? = null
    var link: String? = null
    var diffOperation: String? = null
    while (reader.hasNext()) {
      // Unmatched keys return -1 and are skipped; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> createdAt = longAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> imageUrl = stringAdapter.fromJson(reader)
        4 -> link = stringAdapter.fromJson(reader)
        5 -> diffOperation = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys leave fields null; no validation happens until toEntity checks uid.
    return ApiBanner(
        uid = uid,
        createdAt = createdAt,
        name = name,
        imageUrl = imageUrl,
        link = link,
        diffOperation = diffOperation
    )
}

  /**
   * The order of these writes fixes the key order of the JSON text that the output receives.
   */
  override fun toJson(writer: JsonWriter, value: ApiBanner?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("created_at")
    longAdapter.toJson(writer, value.createdAt)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }
}
