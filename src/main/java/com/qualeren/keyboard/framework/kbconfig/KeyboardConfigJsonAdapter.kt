/*
 * Moshi adapter that reads and writes KeyboardConfig by its three JSON names. fromJson records in
 * a bit mask which names appeared. When any name is missing, it calls the Kotlin default-argument
 * constructor, found by reflection and then cached, so absent keys get the class defaults rather
 * than null.
 */
package com.qualeren.keyboard.framework.kbconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeyboardConfigJsonAdapter(moshi: Moshi) : JsonAdapter<KeyboardConfig>() {
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("KeyboardConfig").append(')')
  }

  /**
   * selectName returns indexes 0, 1 and 2 in this order, and these match mask bits 1, 2 and 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("keyboardSize",
      "keyBordersFeatureEnabled", "startWithKeyBordersEnabled")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "keyboardSize")

  /**
   * One adapter serves both Boolean properties; the boxed type lets a JSON null through.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "keyBordersFeatureEnabled")

  /**
   * The constructor is looked up once in fromJson and reused; volatile makes the stored reference
   * visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<KeyboardConfig>? = null

  override fun fromJson(reader: JsonReader): KeyboardConfig {
    var keyboardSize: String? = null
    var keyBordersFeatureEnabled: Boolean? = null
    var startWithKeyBordersEnabled: Boolean? = null
    // Each cleared bit marks a property that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          keyboardSize = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          keyBordersFeatureEnabled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          startWithKeyBordersEnabled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the low three bits cleared, so all three names were read, and plain
    // construction keeps any nulls as given.
    if (mask0 == -8) {
      return KeyboardConfig(
          keyboardSize = keyboardSize,
          keyBordersFeatureEnabled = keyBordersFeatureEnabled,
          startWithKeyBordersEnabled = startWithKeyBordersEnabled
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor
      val localConstructor: Constructor<KeyboardConfig> = this.constructorRef
          ?: KeyboardConfig::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Set mask bits tell the constructor which arguments to replace with defaults: if only
      // keyboardSize was read, mask0 is -2 and both flags become false.
      return localConstructor.newInstance(
          keyboardSize,
          keyBordersFeatureEnabled,
          startWithKeyBordersEnabled,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: KeyboardConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("keyboardSize")
    stringAdapter.toJson(writer, value.keyboardSize)
    writer.name("keyBordersFeatureEnabled")
    booleanAdapter.toJson(writer, value.keyBordersFeatureEnabled)
    writer.name("startWithKeyBordersEnabled")
    booleanAdapter.toJson(writer, value.startWithKeyBordersEnabled)
    writer.endObject()
  }
}
