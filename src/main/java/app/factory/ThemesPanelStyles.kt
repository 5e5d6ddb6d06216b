package app.factory

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.themes2.ThemeAttributes
import com.qualeren.keyboard.utils.PlaceholderImageView
import di.providers.BackgroundStyles

/*
 * The theme colours and drawables the keyboard's themes panel (ThemesButtonView, ThemesButtonAdapter) reads, and
 * the named forms of PlaceholderImageView's calls its cells use.
 */

/** The failed-download message's background. */
internal fun ThemeAttributes.errorBackgroundColor(): Int = badStatusColor

/** The failed-download message's text and icons, drawn over its background. */
internal fun ThemeAttributes.errorForegroundColor(): Int = mainColorForegroundColor

/** The no-connection bar's text and icon. */
internal fun ThemeAttributes.connectionErrorColor(): Int = warningStatusColor

/** The line under the no-connection bar (faded by the caller). */
internal fun ThemeAttributes.separatorColor(): Int = keyboardTextColor

/** The download progress over a theme cell: the colour of a theme still to download (ThemeStateView's). */
internal val ThemeAttributes.color: Int get() = secondaryElementsColor

/** A bundled theme's cell picture: its small preview; a theme without attributes shows nothing. */
internal fun ThemeAttributes?.getDrawable(): Drawable = this?.previewSmall ?: ColorDrawable(Color.TRANSPARENT)

/** The keyboard's background behind the panel. */
internal fun BackgroundStyles.createDrawable(): Drawable = backgroundDrawable()

internal fun PlaceholderImageView.loadImage(placeholder: Drawable, source: String?, imageScaleType: ImageView.ScaleType) =
    loadImage(placeholder, source, imageScaleType)

internal fun PlaceholderImageView.showImage(drawable: Drawable, imageScaleType: ImageView.ScaleType) =
    showImage(drawable, imageScaleType)
