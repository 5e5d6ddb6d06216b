/*
 * Converts Slide to and from a JSON object with the keys order, title, description and asset.
 * fromJson reads the fields in one pass and records in a bit mask whether "order" was present. If
 * it was, fromJson calls the Kotlin constructor directly. Otherwise it goes through the synthetic
 * defaults constructor so that Kotlin supplies order's default. toJson writes all four keys in a
 * fixed order and throws on a null Slide.
 */
package com.qualeren.keyboard.framework.kbconfig.internal

import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig.Slide
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class KeyboardActivationConfig_SlideJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Slide>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order", "title", "description",
      "asset")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<Slide>? = null

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("KeyboardActivationConfig.Slide").append(')') }

  public override fun fromJson(reader: JsonReader): Slide {
    var order: Int = 0
    var title: String? = null
    var description: String? = null
    var asset: String? = null
    // All bits set means every defaultable parameter still needs its default; bit 0 belongs to
    // order and is cleared once order is read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for order is rejected here rather than defaulted; only an absent key
            // leaves order to its default.
            order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
                reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> asset = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 1.inv() is -2, every bit set except bit 0, which is exactly mask0 after order was read, so
    // no default is needed.
    if (mask0 == 1.inv()) {
      return Slide(
          order = order,
          title = title,
          description = description,
          asset = asset,
      )
    }
    val localConstructorRef = constructorRef
    // The reflective lookup is cached in the volatile field; two threads racing here both look it
    // up and store equal constructors.
    val constructor: Constructor<Slide> = localConstructorRef ?: Slide::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }
    // The mask tells the synthetic constructor which parameters to replace with defaults; the
    // trailing null fills the marker parameter.
    return constructor.newInstance(order,
        title,
        description,
        asset,
        mask0,
        null)
  }

  public override fun toJson(writer: JsonWriter, value: Slide?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("asset")
    nullableStringAdapter.toJson(writer, value.asset)
    writer.endObject()
  }
}
