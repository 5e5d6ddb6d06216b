/*
 * Toolbar image button that paints a tab-shaped highlight behind its icon while activated, and a
 * notification dot when flagged. The highlight colour comes from the getPressedBackgroundColor
 * lambda. That lambda must be set before the view first draws while activated, because reading the
 * lateinit earlier throws. The dot colour is read from the object returned by createFontLoader on
 * every draw. Setting hasNotification, directly or through the JvmName setter, triggers a redraw.
 */
package com.qualeren.keyboard.framework.toolbar.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.di2.AppDependencies
import com.jalbedor.keyboard.R

class ButtonView
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : AppCompatImageView(
            context,
            attrs,
        ) {
        private val colors = AppDependencies.ServiceHolder.component.createFontLoader()
        private val innerCirclePaint =
            Paint().apply {
                isAntiAlias = true
            }
        private val clearPaint =
            Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                isAntiAlias = true
            }
        private val outerCirclePaint =
            Paint().apply {
                // CLEAR erases the pixels under the circle, cutting a ring around the dot
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                isAntiAlias = true
            }
        private val highlightPaint =
            Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
            }
        private val highlightPath = Path()

        var hasNotification: Boolean = false
            set(value) {
                field = value
                invalidate()
            }

        init {
            // Draws into a software layer so the CLEAR paints erase only this view's pixels to
            // transparent.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

    // Draws the highlight when activated and the notification dot when needed
    override fun onDraw(canvas: Canvas) {
        if (isActivated) {

            // Prepare resources
            val path = highlightPath
            val paint = highlightPaint
            paint.color = getPressedBackgroundColor()
            path.reset()
            // Get values from dimensions
            val topOffset =
                resources.getDimension(R.dimen.mocha_toolbar_button_highlight_top_offset)
            // A quarter of the highlight's height, e.g. height 48 and topOffset 8 give 10; it
            // serves as bottom strip height, corner radius and side cut-out half-width.
            val dimens = (height - topOffset) * 0.25f
            // Must come before the tab: the clear rects below cut this strip's ends into curves,
            // and running them after the tab would erase its edges too.
            canvas.drawRect(0f, height - dimens, width.toFloat(), height.toFloat(), paint)
            canvas.drawRoundRect(
                -dimens,
                0f,
                dimens,
                height.toFloat(),
                dimens,
                dimens,
                clearPaint,
            )
            canvas.drawRoundRect(
                width - dimens,
                0f,
                width + dimens,
                height.toFloat(),
                dimens,
                dimens,
                clearPaint,
            )
            // The tab spans from topOffset to the bottom, inset by dimens on each side so it sits
            // between the curved cut-outs.
            canvas.drawRoundRect(
                dimens,
                topOffset,
                width - dimens,
                height.toFloat(),
                dimens,
                dimens,
                paint,
            )
        }

        // The icon is drawn over the highlight, and the dot after the icon so it sits on top.
        super.onDraw(canvas)

        // The dot is skipped only when the button is both disabled and not activated.
        if (hasNotification && (isActivated || isEnabled)) {
            val resources = context.resources
            val radius =
                resources.getDimension(R.dimen.mocha_toolbar_button_notification_inner_circle_radius)
            val outerRadius =
                resources.getDimension(R.dimen.mocha_toolbar_button_notification_outer_circle_radius)
            // Halfway between canvas width and icon width, e.g. 48 and 24 give 36, the right edge
            // of an icon centred horizontally.
            val cx = canvas.width.let { width -> (width + drawable.intrinsicWidth) / 2.0f }
            val cy = resources.getDimension(R.dimen.mocha_toolbar_button_padding_vertical)

            innerCirclePaint.color = colors.state.notificationColor

            // The outer clear circle goes first; the inner circle then fills its centre, leaving a
            // transparent ring of width outerRadius minus radius.
            canvas.drawCircle(cx, cy, outerRadius, outerCirclePaint)
            canvas.drawCircle(cx, cy, radius, innerCirclePaint)
        }
    }

    // Read only in onDraw while activated.
    lateinit var getPressedBackgroundColor: () -> Int

    // The setter forms the toolbar calls.
    @JvmName("updateGetPressedBackgroundColor")
    fun setGetPressedBackgroundColor(color: () -> Int) {
        getPressedBackgroundColor = color
    }

    @JvmName("updateHasNotification")
    fun setHasNotification(value: Boolean) {
        hasNotification = value
    }
}
