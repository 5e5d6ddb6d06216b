/*
 * Reads and writes a Category as a JSON object. The name is required, and precision_threshold is
 * optional with a default of null. While reading, mask0 records which optional keys were seen. A
 * call that includes the threshold goes to the plain constructor, and any other call goes to the
 * default-argument constructor that Kotlin generates, looked up through reflection. Both nested
 * values are handled by delegate adapters obtained from the Moshi instance.
 */
package com.qualeren.sdk.ml.internal.tfmodel.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Category>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "precision_threshold")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val precisionThresholdAdapter: JsonAdapter<Category.PrecisionThreshold?> =
      moshi.adapter(Category.PrecisionThreshold::class.java, emptySet(), "precisionThreshold")

  @Volatile
  private var constructorRef: Constructor<Category>? = null

  override fun fromJson(reader: JsonReader): Category {
    var name: String? = null
    var precisionThreshold: Category.PrecisionThreshold? = null
    // A bit stays set for each defaulted parameter whose key was not seen. Only bit 1, for
    // precision_threshold, is ever cleared; -1 means no optional key was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once, but an absent name fails only after the
          // whole object has been consumed.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          precisionThreshold = precisionThresholdAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared, meaning precision_threshold was present. Even an
    // explicit null for it counts as present, so no default is needed.
    return if (mask0 == 0xfffffffd.toInt()) {
      Category(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          precisionThreshold = precisionThreshold
      )
    } else {
      // The reflected constructor is looked up once and kept in the volatile field. Two threads
      // racing here only repeat the lookup.
      val localConstructor: Constructor<Category> = constructorRef ?:
          Category::class.java.getDeclaredConstructor(String::class.java,
          Category.PrecisionThreshold::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The mask tells the generated constructor which parameters to default. For example, -1
      // makes precisionThreshold take its declared null. The trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          precisionThreshold,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Category?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("precision_threshold")
    precisionThresholdAdapter.toJson(writer, value.precisionThreshold)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')') }
}
