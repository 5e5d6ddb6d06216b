/*
 * Describes one keyboard theme as Moshi parses it: an integer order plus colour values, a toolbar
 * logo and portrait and landscape wallpapers. Each of these values is an optional string that is
 * left for other code to interpret.
 */
package com.qualeren.keyboard.framework.kbconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * order is non-null with no default, so the generated adapter rejects JSON that lacks it. The
 * string properties are nullable, so a missing or null key leaves them null.
 */
@JsonClass(generateAdapter = true)
data class KeyboardConfigTheme(
    @Json(name = "order") val order: Int,
    @Json(name = "kb1_toolbar_items_color") val toolbarItemsColor: String?,
    @Json(name = "kb2_toolbar_active_item_color") val toolbarActiveItemColor: String?,
    @Json(name = "kb3_toolbar_bg_color") val toolbarBgColor: String?,
    @Json(name = "kb4_main_elements_color") val mainElementsColor: String?,
    @Json(name = "kb5_secondary_elements_color") val secondaryElementsColor: String?,
    @Json(name = "kb6_misc_elements_color") val miscElementsColor: String?,
    @Json(name = "kb7_keyborders_bg_color") val keyBordersBgColor: String?,
    @Json(name = "kb8_keyborders_text_color") val keyBordersTextColor: String?,
    @Json(name = "kb9_no_keyborders_text_color") val noKeyBordersTextColor: String?,
    @Json(name = "kb10_neutral_status_color") val neutralStatusColor: String?,
    @Json(name = "kb11_good_status_color") val goodStatusColor: String?,
    @Json(name = "kb12_warning_status_color") val warningStatusColor: String?,
    @Json(name = "kb13_bad_status_color") val badStatusColor: String?,
    @Json(name = "kb14_main_color_foreground_color") val mainColorForegroundColor: String?,
    @Json(name = "kb15_keyboard_background_color") val keyboardBackgroundColor: String?,
    @Json(name = "kb16_keyboard_cards_color") val keyboardCardsColor: String?,
    @Json(name = "kb17_abc_items_color") val abcItemsColor: String?,
    @Json(name = "kb18_abc_bar_background_color") val abcBarBackgroundColor: String?,
    @Json(name = "kb19_keyboard_text_color") val keyboardTextColor: String?,
    @Json(name = "kb_toolbar_items_logo") val toolbarItemsLogo: String?,
    @Json(name = "kb_wallpaper_portrait") val wallpaperPortrait: String?,
    @Json(name = "kb_wallpaper_landscape") val wallpaperLandscape: String?
    )
