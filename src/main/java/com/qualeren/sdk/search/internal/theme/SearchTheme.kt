package com.qualeren.sdk.search.internal.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.qualeren.sdk.internal.colorWithAlpha
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.jalbedor.keyboard.R
import app.themes2.ThemeStoreContract
import app.themes2.themeAttributes

internal class SearchTheme(
    private val searchConfig: ThemeStoreContract,
    val preferences: SdkPreferences,
    context: Context,
) {
    /**
     * Re-read on every access, so a dark mode change applies without rebuilding the theme. Only an
     * explicit true gives white; false or null uses the theme tint.
     */
    val tintColor: Int
        get() = if (preferences.uiDarkModeState.get() == true) {
            Color.WHITE
        } else {
            searchConfig.themeAttributes.tintColor
        }

    /** The keyboard theme store the widget takes its background colour from. */
    val theme: ThemeStoreContract
        get() = searchConfig

    /** The widget's top background layer (the gradient above). */
    val roundedBackground: GradientDrawable
        get() = background

    /** [tintColor] in the call form the recent searches and widget code use. */
    @JvmName("tintColorValue")
    fun getTintColor(): Int = tintColor

    /**
     * Built once per instance, fading from the grey start colour to fully transparent white.
     */
    val background: GradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(context.getColor(R.color.gradientGreyStart), Color.WHITE.colorWithAlpha(0))
    )
}
