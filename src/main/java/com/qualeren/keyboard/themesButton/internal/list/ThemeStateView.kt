/*
 * Custom view that paints a status badge over a theme cell, redrawn whenever state changes.
 * Available and Downloading draw nothing. Downloadable and Selected each draw a tinted background
 * at a fixed dimension size, then a foreground icon at its intrinsic size, both centered. Colors
 * come from styles.currentTheme, so styles must be assigned before the first draw.
 */
package com.qualeren.keyboard.themesButton.internal.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.jalbedor.keyboard.R
import androidx.core.content.ContextCompat
import app.di.providers.SkeletonDrawableFactory
import app.di.providers.ThemeItem

internal class ThemeStateView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Must be set before onDraw reaches a drawing state, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var styles: SkeletonDrawableFactory

    var state: ThemeItem.ItemState = ThemeItem.ItemState.Available
        set(value) {
            field = value
            // Forces onDraw to run again so the new state shows.
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        when (state) {
            ThemeItem.ItemState.Available -> {}
            ThemeItem.ItemState.Downloading -> {}
            ThemeItem.ItemState.Downloadable -> {
                // Inside run, color(), selectedColor() and iconPrimary() are read from the current
                // theme.
                styles.currentTheme.run {
                    drawCenteredIcon(canvas,
                        ContextCompat.getDrawable(styles.context, R.drawable.mocha_themes_button_background)!!.mutate().apply {
                            // A color of 0 is skipped, leaving the drawable's own color.
                            color().takeIf { it != 0 }?.let { setTint(it) }
                        }
                    )
                    drawCentered(canvas,
                        ContextCompat.getDrawable(styles.context, R.drawable.mocha_themes_button_downloadable)!!.apply {
                            iconPrimary().takeIf { it != 0 }?.let { setTint(it) }
                        }
                    )
                }
            }
            ThemeItem.ItemState.Selected -> {
                styles.currentTheme.run {
                    drawCenteredIcon(canvas,
                        ContextCompat.getDrawable(styles.context, R.drawable.mocha_themes_button_background)!!.mutate().apply {
                            selectedColor().takeIf { it != 0 }?.let { setTint(it) }
                        }
                    )
                    drawCentered(canvas,
                        ContextCompat.getDrawable(styles.context, R.drawable.mocha_themes_button_applied)!!.apply {
                            iconPrimary().takeIf { it != 0 }?.let { setTint(it) }
                        }
                    )
                }
            }
        }
    }

    /**
     * Centers at intrinsic size with integer division: a 48px view and a 24px icon give x = 12; a
     * leftover odd pixel goes to the right or bottom.
     */
    private fun drawCentered(canvas: Canvas, icon: Drawable) {
        val w = icon.intrinsicWidth
        val h = icon.intrinsicHeight
        val x = (width - w) / 2
        val y = (height - h) / 2

        icon.setBounds(x, y, x + w, y + h)
        icon.draw(canvas)
    }

    private fun drawCenteredIcon(canvas: Canvas, icon: Drawable) {
        // The background is always a fixed-size square, whatever its intrinsic size.
        val size = context.resources.getDimensionPixelSize(R.dimen.mocha_themes_button_background_icon_size)
        val x = (width - size) / 2
        val y = (height - size) / 2

        icon.setBounds(x, y, x + size, y + size)
        icon.draw(canvas)
    }
}
