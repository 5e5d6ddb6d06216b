/*
 * Converts KeyboardConfigTheme objects to and from JSON objects with Moshi, giving each property a
 * fixed snake_case key. fromJson reads keys in any order and matches each one by its index in the
 * options table. It fills local variables and builds the theme only after the closing brace has
 * been read. toJson writes the same 23 keys back in the order of the table. The options table, the
 * when branches and the key names in toJson must stay in step. Only order is required; every other
 * value may be absent or null.
 */
package com.qualeren.keyboard.framework.kbconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes a Moshi instance so the nested adapters are looked up once, at construction, and reused
 * for every read and write.
 */
class KeyboardConfigThemeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KeyboardConfigTheme>() {
  /**
   * selectName returns a key's position in this list, or -1 when the key is not in it. Inserting a
   * key therefore shifts every later branch in fromJson, so a new key belongs at the end with a
   * new branch number; for example, a 24th key would be branch 23.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "order",
      "kb1_toolbar_items_color",
      "kb2_toolbar_active_item_color",
      "kb3_toolbar_bg_color",
      "kb4_main_elements_color",
      "kb5_secondary_elements_color",
      "kb6_misc_elements_color",
      "kb7_keyborders_bg_color",
      "kb8_keyborders_text_color",
      "kb9_no_keyborders_text_color",
      "kb10_neutral_status_color",
      "kb11_good_status_color",
      "kb12_warning_status_color",
      "kb13_bad_status_color",
      "kb14_main_color_foreground_color",
      "kb15_keyboard_background_color",
      "kb16_keyboard_cards_color",
      "kb17_abc_items_color",
      "kb18_abc_bar_background_color",
      "kb19_keyboard_text_color",
      "kb_toolbar_items_logo",
      "kb_wallpaper_portrait",
      "kb_wallpaper_landscape",
  )

  /**
   * order is a non-null Int in the model, so fromJson checks this adapter's result and rejects
   * null.
   */
  private val orderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  /**
   * One adapter serves all 22 string-valued keys. The field name passed here only labels the
   * lookup and does not tie the adapter to that key.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "kb1_toolbar_items_color")

  /**
   * If a key repeats, the later value overwrites the earlier one. An explicit JSON null on a
   * string key sets that value to null.
   */
  @Suppress(names = arrayOf("CheckResult"))
  override fun fromJson(reader: JsonReader): KeyboardConfigTheme {
    // order is nullable here so a key that never appeared can be told apart from one that was
    // read; the check runs after endObject.
    var order: Int? = null
    var toolbarItemsColor: String? = null
    var toolbarActiveItemColor: String? = null
    var toolbarBgColor: String? = null
    var mainElementsColor: String? = null
    var secondaryElementsColor: String? = null
    var miscElementsColor: String? = null
    var keyBordersBgColor: String? = null
    var keyBordersTextColor: String? = null
    var noKeyBordersTextColor: String? = null
    var neutralStatusColor: String? = null
    var goodStatusColor: String? = null
    var warningStatusColor: String? = null
    var badStatusColor: String? = null
    var mainColorForegroundColor: String? = null
    var keyboardBackgroundColor: String? = null
    var keyboardCardsColor: String? = null
    var abcItemsColor: String? = null
    var abcBarBackgroundColor: String? = null
    var keyboardTextColor: String? = null
    var toolbarItemsLogo: String? = null
    var wallpaperPortrait: String? = null
    var wallpaperLandscape: String? = null
    reader.beginObject()
    // Loops until the current object has no more names. Nested values are consumed whole by the
    // adapters.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for order fails right here with unexpectedNull, instead of at the final
        // missing-key check.
        0 -> order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)

        1 -> toolbarItemsColor = stringAdapter.fromJson(reader)

        2 -> toolbarActiveItemColor = stringAdapter.fromJson(reader)

        3 -> toolbarBgColor = stringAdapter.fromJson(reader)

        4 -> mainElementsColor = stringAdapter.fromJson(reader)

        5 -> secondaryElementsColor = stringAdapter.fromJson(reader)

        6 -> miscElementsColor = stringAdapter.fromJson(reader)

        7 -> keyBordersBgColor = stringAdapter.fromJson(reader)

        8 -> keyBordersTextColor = stringAdapter.fromJson(reader)

        9 -> noKeyBordersTextColor = stringAdapter.fromJson(reader)

        10 -> neutralStatusColor = stringAdapter.fromJson(reader)

        11 -> goodStatusColor = stringAdapter.fromJson(reader)

        12 -> warningStatusColor = stringAdapter.fromJson(reader)

        13 -> badStatusColor = stringAdapter.fromJson(reader)

        14 -> mainColorForegroundColor = stringAdapter.fromJson(reader)

        15 -> keyboardBackgroundColor = stringAdapter.fromJson(reader)

        16 -> keyboardCardsColor = stringAdapter.fromJson(reader)

        17 -> abcItemsColor = stringAdapter.fromJson(reader)

        18 -> abcBarBackgroundColor = stringAdapter.fromJson(reader)

        19 -> keyboardTextColor = stringAdapter.fromJson(reader)

        20 -> toolbarItemsLogo = stringAdapter.fromJson(reader)

        21 -> wallpaperPortrait = stringAdapter.fromJson(reader)

        22 -> wallpaperLandscape = stringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader lands on the next key. For
          // example, an extra "kb20" key holding a nested object is discarded whole.
          reader.skipValue()
        }
      }
    }
    // endObject must run before returning so that a caller reading a surrounding array or object
    // continues from the right place.
    reader.endObject()
    // A missing order throws missingProperty. Every other absent key becomes null in the theme.
    return KeyboardConfigTheme(
        order = order ?: throw Util.missingProperty("order", "order", reader),
        toolbarItemsColor = toolbarItemsColor,
        toolbarActiveItemColor = toolbarActiveItemColor,
        toolbarBgColor = toolbarBgColor,
        mainElementsColor = mainElementsColor,
        secondaryElementsColor = secondaryElementsColor,
        miscElementsColor = miscElementsColor,
        keyBordersBgColor = keyBordersBgColor,
        keyBordersTextColor = keyBordersTextColor,
        noKeyBordersTextColor = noKeyBordersTextColor,
        neutralStatusColor = neutralStatusColor,
        goodStatusColor = goodStatusColor,
        warningStatusColor = warningStatusColor,
        badStatusColor = badStatusColor,
        mainColorForegroundColor = mainColorForegroundColor,
        keyboardBackgroundColor = keyboardBackgroundColor,
        keyboardCardsColor = keyboardCardsColor,
        abcItemsColor = abcItemsColor,
        abcBarBackgroundColor = abcBarBackgroundColor,
        keyboardTextColor = keyboardTextColor,
        toolbarItemsLogo = toolbarItemsLogo,
        wallpaperPortrait = wallpaperPortrait,
        wallpaperLandscape = wallpaperLandscape,
    )
  }

  /**
   * Writes every key, including those whose value is null. Whether those appear as JSON null or
   * are dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: KeyboardConfigTheme?) {
    if (value_ == null) {
      // A null theme is refused. Callers who want null output need the nullSafe wrapper named in
      // the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    orderAdapter.toJson(writer, value_.order)
    writer.name("kb1_toolbar_items_color")
    stringAdapter.toJson(writer, value_.toolbarItemsColor)
    writer.name("kb2_toolbar_active_item_color")
    stringAdapter.toJson(writer, value_.toolbarActiveItemColor)
    writer.name("kb3_toolbar_bg_color")
    stringAdapter.toJson(writer, value_.toolbarBgColor)
    writer.name("kb4_main_elements_color")
    stringAdapter.toJson(writer, value_.mainElementsColor)
    writer.name("kb5_secondary_elements_color")
    stringAdapter.toJson(writer, value_.secondaryElementsColor)
    writer.name("kb6_misc_elements_color")
    stringAdapter.toJson(writer, value_.miscElementsColor)
    writer.name("kb7_keyborders_bg_color")
    stringAdapter.toJson(writer, value_.keyBordersBgColor)
    writer.name("kb8_keyborders_text_color")
    stringAdapter.toJson(writer, value_.keyBordersTextColor)
    writer.name("kb9_no_keyborders_text_color")
    stringAdapter.toJson(writer, value_.noKeyBordersTextColor)
    writer.name("kb10_neutral_status_color")
    stringAdapter.toJson(writer, value_.neutralStatusColor)
    writer.name("kb11_good_status_color")
    stringAdapter.toJson(writer, value_.goodStatusColor)
    writer.name("kb12_warning_status_color")
    stringAdapter.toJson(writer, value_.warningStatusColor)
    writer.name("kb13_bad_status_color")
    stringAdapter.toJson(writer, value_.badStatusColor)
    writer.name("kb14_main_color_foreground_color")
    stringAdapter.toJson(writer, value_.mainColorForegroundColor)
    writer.name("kb15_keyboard_background_color")
    stringAdapter.toJson(writer, value_.keyboardBackgroundColor)
    writer.name("kb16_keyboard_cards_color")
    stringAdapter.toJson(writer, value_.keyboardCardsColor)
    writer.name("kb17_abc_items_color")
    stringAdapter.toJson(writer, value_.abcItemsColor)
    writer.name("kb18_abc_bar_background_color")
    stringAdapter.toJson(writer, value_.abcBarBackgroundColor)
    writer.name("kb19_keyboard_text_color")
    stringAdapter.toJson(writer, value_.keyboardTextColor)
    writer.name("kb_toolbar_items_logo")
    stringAdapter.toJson(writer, value_.toolbarItemsLogo)
    writer.name("kb_wallpaper_portrait")
    stringAdapter.toJson(writer, value_.wallpaperPortrait)
    writer.name("kb_wallpaper_landscape")
    stringAdapter.toJson(writer, value_.wallpaperLandscape)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 19 for "KeyboardConfigTheme" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("KeyboardConfigTheme").append(')')
  }
}
