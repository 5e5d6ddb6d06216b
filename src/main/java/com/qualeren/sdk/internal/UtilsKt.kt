package com.qualeren.sdk.internal

import android.content.res.Resources
import android.graphics.Color
import android.os.Looper
import androidx.annotation.ColorInt
import com.qualeren.sdk.MochaSdkException
import org.threeten.bp.ZoneId
import java.util.Locale
import kotlin.math.roundToInt

internal val HEIGHT_REGEX = Regex("h_\\d+")
internal val WIDTH_REGEX = Regex("w_\\d+")
internal val QUALITY_REGEX = Regex("q_\\d+")
internal val DPR_REGEX = Regex("dpr_\\d\\.\\d+")
internal val NON_WORD_REGEX = Regex("\\W+")

internal val UTC_ZONE: ZoneId = ZoneId.of("UTC")

/** The device's time zone, in which the events' daily user id changes day. */
internal val zoneId: java.time.ZoneId get() = java.time.ZoneId.systemDefault()

internal fun String.toLowerCaseLocale(): String = lowercase(defaultLocale())

internal fun defaultLocale(): Locale = Locale.getDefault()

internal fun String?.applyDefaultParams(): String? {
    if (this == null) return null
    // For example, "w_300,h_200,q_90" becomes "w_96,h_96,q_80". Strings without these tokens are
    // returned unchanged.
    return replace(WIDTH_REGEX, "w_${96}")
        .replace(HEIGHT_REGEX, "h_${96}")
        .replace(QUALITY_REGEX, "q_${80}")
}

internal fun String?.applyDpr(): String? {
    if (this == null) return null
    // Density is a Float, so 2.0 gives "dpr_2.0". DPR_REGEX only matches a single digit, a dot and
    // more digits.
    val dpr = "dpr_${Resources.getSystem().displayMetrics.density}"
    return replace(DPR_REGEX, dpr)
}

/** applyDpr in the function form ApiQuickLink calls (`applyDpr(thumbnail)`). */
@JvmName("applyDprTo")
internal fun applyDpr(url: String?): String? = url.applyDpr()

/** dpToPx() in the property form the browser view reads (`50.dpToPx`). */
internal val Int.dpToPx: Int get() = dpToPx()

/** dpToPx() in the property form the assistant's tooltip reads (`37.dp`). */
internal val Int.dp: Int get() = dpToPx()

/** dpToPx() in the argument form (`dpToPx(20)`, the search disclaimer's padding). */
@JvmName("dpToPxOf")
internal fun dpToPx(value: Int): Int = value.dpToPx()

internal fun Int.dpToPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    // toInt truncates, so 10 at density 2.625 gives 26, not 26.25.
    return (this * density).toInt()
}

internal fun colorWithAlpha(
    @ColorInt color: Int,
    alpha: Int
): Int {
    // alpha is given as a percentage (0..100)
    val operableAlpha = (alpha / 100f * 255).roundToInt()

    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)

    return Color.argb(operableAlpha, red, green, blue)
}

/** [colorWithAlpha] called on the colour. */
@JvmName("colorWithAlphaOf")
internal fun Int.colorWithAlpha(alpha: Int): Int = colorWithAlpha(this, alpha)

internal fun String.toLikePattern(
    startWithWildcard: Boolean
): String {
    // % and _ are LIKE wildcards, so they are backslash-escaped. For example, " a_b " gives
    // "a\_b%", or "%a\_b%" with a leading wildcard.
    return this
        .trim()
        .replace("%", "\\%")
        .replace("_", "\\_")
        .let { normalized ->
            if (startWithWildcard) "%$normalized%" else "$normalized%"
        }
}

internal fun Int?.orZero(): Int = this ?: 0

internal fun assertNotMainThread() {
    // myLooper() is null on threads without a looper, so those threads pass.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw MochaSdkException("Must not be invoked from the main thread.")
    }
}
