/*
 * Draws a square overlay for a theme button, chosen by the current ThemeState. Failed and
 * Downloaded states draw a sized overlay drawable with a centered type icon. Downloading fills the
 * view and draws a percentage label inside a progress arc. Any other state draws nothing. Styled
 * attributes read once in init set the arc stroke width, the label font and the text size. Setting
 * state triggers a redraw.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.jalbedor.keyboard.R
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeView as ThemeItem

class ThemeStateView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val backgroundPaint: Paint
    val textPaint: Paint
    val strokePaint: Paint
    val bounds: Rect

    /**
     * Every assignment calls invalidate(), so onDraw runs again with the new state.
     */
    var state: ThemeItem.ThemeState = ThemeItem.ThemeState.IdleState
        set(value) {
            field = value
            invalidate()
        }

    init {
        textPaint = Paint().apply { isAntiAlias = true }
        backgroundPaint = Paint()
        strokePaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        bounds = Rect() // Reused for the drawing rect and the text bounds

        // The returned array's indices 0, 1 and 2 follow the order of this attribute list. Both
        // the default style attribute and the default style resource are 0.
        val attributes = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.main_app_themes_state_downloading_arc_width,
                R.attr.main_app_themes_state_downloading_text_font,
                R.attr.main_app_themes_state_downloading_text_size
            ),
            DEFAULT_STATE_FLAG,
            DEFAULT_STATE_FLAG
        )

        val arcWidth = attributes.getDimension(0, 1f)
        strokePaint.strokeWidth = arcWidth
        backgroundPaint.color = context.getColor(R.color.mocha_ma_themes_buttons_loading_background_color)

        // Use resources to fetch fonts until API level is 26+
        val font = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            attributes.getFont(1)
        } else {
            // The fallback id -1 marks an absent font attribute. A missing font leaves a null
            // typeface, which means the paint's default. The size falls back to 1 when no
            // dimension is set.
            val fontResourceId = attributes.getResourceId(1, DEFAULT_STATE_FLAG - 1)
            if (fontResourceId != DEFAULT_STATE_FLAG - 1) ResourcesCompat.getFont(context, fontResourceId) else null
        }

        textPaint.apply {
            typeface = font
            textSize = attributes.getDimension(2, 1f)
        }

        // The TypedArray is recycled only after all three reads, since it must not be used
        // afterwards.
        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        when (val currentState = state) {
            // This branch and the DownloadedState branch differ only in the centered type icon.
            // Both draw the overlay first, so the icon sits on top.
            ThemeItem.ThemeState.FailedState -> {
                // Overlay
                ContextCompat.getDrawable(context, R.drawable.main_app_themes_overlay_button)?.let {
                    drawSizedIcon(canvas, it)
                }

                // Type icon
                ContextCompat.getDrawable(context, R.drawable.mocha_ma_themes_buttons_applied_type_icon)?.let {
                    drawCentered(canvas, it)
                }
            }
            ThemeItem.ThemeState.DownloadedState -> {
                // Overlay
                ContextCompat.getDrawable(context, R.drawable.main_app_themes_overlay_button)?.let {
                    drawSizedIcon(canvas, it)
                }

                // Type icon
                ContextCompat.getDrawable(context, R.drawable.mocha_ma_themes_buttons_download_type_icon)?.let {
                    drawCentered(canvas, it)
                }
            }
            is ThemeItem.ThemeState.DownloadingState -> {
                // A fraction of 0.457 gives 45.7, which toInt truncates to the label "45%".
                val fraction = currentState.downloaded

                // Use the rect to both fill the background and then measure/position the text
                getDrawingRect(bounds)
                // bounds first holds the whole view rect for the background fill. getTextBounds
                // then overwrites it with the label's extent.
                canvas.drawRect(bounds, backgroundPaint)

                // The text (as an Int of the downloaded percent)
                val text = "${(fraction * 100).toInt()}%"
                textPaint.color = context.getColor(R.color.mocha_ma5)
                strokePaint.color = context.getColor(R.color.mocha_ma5)
                // Text bounds are measured relative to the baseline, so top is negative and only
                // the width and height are used below.
                textPaint.getTextBounds(text, 0, text.length, bounds)
                val centerX = width.toFloat() * 0.5F
                val centerY = height.toFloat() * 0.5F

                val boundsWidth = bounds.width()
                val boundsHeight = bounds.height()
                val textX = centerX - (boundsWidth.toFloat() * 0.5F)
                // This works out to centerY + h/2. With a 40 px tall view and 10 px tall text, the
                // baseline sits at 25, which centers the glyph box vertically.
                val textY = centerY - (boundsHeight.toFloat() * 0.5F) + boundsHeight.toFloat()
                canvas.drawText(
                    text,
                    textX,
                    textY,
                    textPaint
                )

                // Size the arc at three times the text size and center it in the view
                val arcWidth = textPaint.textSize * 3
                // With textSize 12 the arc box is 36 px square, and its corner is 18 px up and
                // left of the view center.
                val arcX = centerX - (arcWidth * 0.5F)
                val arcY = centerY - (arcWidth * 0.5F)
                // The arc starts at -90 degrees, which is 12 o'clock, and sweeps clockwise. A
                // fraction of 0.25 sweeps 90 degrees, and 1.0 closes the circle.
                canvas.drawArc(
                    arcX,
                    arcY,
                    arcX + arcWidth,
                    arcY + arcWidth,
                    -90f,
                    360 * fraction,
                    false,
                    strokePaint
                )
            }
            else -> {}
        }
    }

    /**
     * The drawable keeps its intrinsic size. `left` holds half the intrinsic width and `right`
     * holds half the intrinsic height, and both offsets are truncated to Int.
     */
    fun drawCentered(canvas: Canvas, drawable: Drawable) {
        val left = (drawable.intrinsicWidth) * 0.5F
        val right = (drawable.intrinsicHeight) * 0.5F
        val x = (width * 0.5F) - left
        val y = (height * 0.5F) - right
        drawable.apply {
            setBounds(
                x.toInt(),
                y.toInt(),
                x.toInt() + intrinsicWidth,
                y.toInt() + intrinsicHeight
            )
            draw(canvas)
        }
    }

    fun drawSizedIcon(canvas: Canvas, drawable: Drawable) {
        val size = context.resources.getDimensionPixelSize(R.dimen.mocha_settings_theme_button_size)
        // Integer division centers the square of side size. With width 101 and size 48, x is 26
        // and the icon spans 26 to 74.
        val x = (width - size) / 2
        val y = (height - size) / 2
        drawable.apply {
            setBounds(
                x,
                y,
                x + size,
                y + size
            )
            draw(canvas)
        }
    }

    companion object {
        /**
         * This value is passed as both style defaults in init, and minus one it is the
         * missing-font sentinel.
         */
        const val DEFAULT_STATE_FLAG: Int = 0
    }
}
