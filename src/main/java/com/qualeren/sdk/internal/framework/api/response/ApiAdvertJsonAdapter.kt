/*
 * Reads and writes ApiAdvert JSON using thirteen keys that mix snake_case names with
 * diffOperation. Strings, dates and ints each go through one shared adapter obtained from the
 * Moshi instance when the adapter is constructed. Reading collects each recognised key into a
 * local variable and builds the object once the JSON object closes. No field is required, so
 * checks for missing values are left to ApiAdvert.toEntity.
 */
package com.qualeren.sdk.internal.framework.api.response

import org.threeten.bp.LocalDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiAdvertJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiAdvert>() {
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("ApiAdvert").append(')')
  }

  /**
   * The order here defines the indexes 0 to 12 in fromJson; inserting a key in the middle would
   * shift every later branch.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("uid", "external_id", "title", "description", "price", "valid_from",
      "valid_to", "root_domain", "image", "image_width", "image_height", "link", "diffOperation")

  /**
   * One String adapter serves all nine string fields; the last argument only names a field for
   * error messages.
   */
  private final val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "uid")

  /**
   * LocalDateTime decoding depends entirely on whatever adapter the supplied Moshi resolves for
   * that class.
   */
  private final val dateAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter<LocalDateTime?>(LocalDateTime::class.java,
      emptySet(), "validFrom")

  /**
   * javaObjectType asks for the boxed Integer type, so image_width and image_height can hold null.
   */
  private final val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "imageWidth")

  override fun fromJson(reader: JsonReader): ApiAdvert {
    reader.beginObject()
    var uid: String? = null
    var externalId: String? = null
    var title: String? = null
    var description: String? = null
    var price: String? = null
    var validFrom: LocalDateTime? = null
    var validTo: LocalDateTime? = null
    var rootDomain: String? = null
    var image: String? = null
    var imageWidth: Int? = null
    var imageHeight: Int? = null
    var link: String? = null
    var diffOperation: String? = null
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is accepted for every field here, unlike the request adapter.
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> externalId = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> description = stringAdapter.fromJson(reader)
        4 -> price = stringAdapter.fromJson(reader)
        5 -> validFrom = dateAdapter.fromJson(reader)
        6 -> validTo = dateAdapter.fromJson(reader)
        7 -> rootDomain = stringAdapter.fromJson(reader)
        8 -> image = stringAdapter.fromJson(reader)
        9 -> imageWidth = intAdapter.fromJson(reader)
        10 -> imageHeight = intAdapter.fromJson(reader)
        11 -> link = stringAdapter.fromJson(reader)
        12 -> diffOperation = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the JSON simply leave their fields null; nothing is thrown here.
    return ApiAdvert(
        uid = uid,
        externalId = externalId,
        title = title,
        description = description,
        price = price,
        validFrom = validFrom,
        validTo = validTo,
        rootDomain = rootDomain,
        image = image,
        imageWidth = imageWidth,
        imageHeight = imageHeight,
        link = link,
        diffOperation = diffOperation
    )
}

  /**
   * Every key is written, including those whose value is null; whether null entries actually
   * appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ApiAdvert?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("external_id")
    stringAdapter.toJson(writer, value.externalId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("price")
    stringAdapter.toJson(writer, value.price)
    writer.name("valid_from")
    dateAdapter.toJson(writer, value.validFrom)
    writer.name("valid_to")
    dateAdapter.toJson(writer, value.validTo)
    writer.name("root_domain")
    stringAdapter.toJson(writer, value.rootDomain)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("image_width")
    intAdapter.toJson(writer, value.imageWidth)
    writer.name("image_height")
    intAdapter.toJson(writer, value.imageHeight)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }
}
