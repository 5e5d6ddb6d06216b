/*
 * Draws one item of an expanded-buttons grid: a tinted background with a centred icon, an optional
 * notification dot cut into its top-right corner, and a text label below. The init block reads
 * colours from ExpandButtonColors and sizes from dimension resources once. The title, icon,
 * useTint and hasNotifications setters store their state and invalidate the view. onMeasure keeps
 * the width given by the parent and derives the height from the same vertical stack that onDraw
 * paints: notification radius, background, gap, then the wrapped label.
 */
package com.qualeren.keyboard.framework.internal.buttons.expand

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.withTranslation
import app.di2.AppDependencies
import com.jalbedor.keyboard.R
import di.providers.BackgroundStyles
import keyboard.expand.ExpandButtonColors

class ExpandedButtonView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val theme: ExpandButtonColors
    private val titlePaint: TextPaint
    private val backgroundWidth: Float
    private val backgroundHeight: Float
    private val notificationOuterRadius: Float
    private val notificationRadius: Float
    private val labelBackgroundGap: Float

    private val clearPaint: Paint
    private val notificationPaint: Paint

    private var iconDrawable: Drawable? = null
    private val moreItemBackground: Drawable

    var title: String? = null
        set(value) {
            field = value
            // The title doubles as the content description, so accessibility services read the
            // same label.
            contentDescription = value
            invalidate()
        }

    init {
        theme = ExpandButtonColors(
            AppDependencies.component.themeManagerProvider.get(),
            BackgroundStyles(AppDependencies.component.themeManagerProvider.get()),
            AppDependencies.component.context,
        )

        titlePaint = TextPaint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            color = theme.getColorScheme().primaryColor()
            textSize = resources.getDimension(R.dimen.mocha_expanded_buttons_item_label_text_size)
        }

        backgroundWidth = resources.getDimension(R.dimen.mocha_expanded_buttons_item_background_width)
        backgroundHeight = resources.getDimension(R.dimen.mocha_expanded_buttons_item_background_height)
        notificationOuterRadius = resources.getDimension(R.dimen.mocha_expanded_buttons_item_notification_outer_radius)
        notificationRadius = resources.getDimension(R.dimen.mocha_expanded_buttons_item_notification_radius)
        labelBackgroundGap = resources.getDimension(R.dimen.mocha_expanded_buttons_item_label_background_gap)

        // Erases the background under the notification dot
        clearPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }
        notificationPaint = Paint().apply {
            color = theme.getColorScheme().primaryColor()
            isAntiAlias = true
        }
        moreItemBackground = ContextCompat.getDrawable(theme.context as Context, R.drawable.mocha_more_item_background)!!.apply {
            val bgAlpha: Float = 10f
            val bgColor = theme.getColorScheme().primaryColor()
            // The tint is the primary colour with its alpha cut to 10 percent: an opaque colour
            // with alpha 255 gives 255 × 10 × 0.01 = 25.5, truncated to 25.
            val newBgColor = ColorUtils.setAlphaComponent(bgColor, (Color.alpha(bgColor) * bgAlpha * 0.01f).toInt())
            // A result of 0 is fully transparent black, and then the drawable keeps its own
            // colours.
            if (newBgColor != 0) {
                setTint(newBgColor)
            }
        }

        // A software layer gives the view its own bitmap, so the CLEAR circle in onDraw erases
        // only pixels this view has drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * The layout is rebuilt on each access and wraps the title to measuredWidth, so it has zero
     * width before the first measure pass.
     */
    private val titleLayout: StaticLayout?
        get() {
            val title = title
            return if (title != null) {
                StaticLayout.Builder.obtain(title, 0, title.length, titlePaint, measuredWidth).build()
            } else {
                null
            }
        }

    var icon: Drawable?
        get() = iconDrawable
        set(icon) {
            iconDrawable = icon
            applyTint()
        }
    var useTint: Boolean = false
        set(value) {
            field = value
            applyTint()
        }

    var hasNotifications: Boolean = false
        set (hasNotifications) {
            field = hasNotifications
            invalidate()
        }

    fun applyTint() {
        // mutate keeps the tint and alpha from reaching other users of the same drawable state; a
        // disabled view draws the icon at about half alpha (0x7F of 0xFF).
        val newIcon = iconDrawable?.mutate()?.apply {
            setTint(theme.getColorScheme().primaryColor())
            setAlpha(if (isEnabled) 0xFF else 0x7F)
        }
        iconDrawable = newIcon
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val background = moreItemBackground
        // The background is centred horizontally and starts notificationOuterRadius from the top,
        // so the dot centred on its top edge stays inside the view.
        val backgroundLeft = (measuredWidth - backgroundWidth).toFloat() / 2
        val backgroundTop = notificationOuterRadius

        val centerH = measuredWidth / 2f

        val labelTop = backgroundTop + backgroundHeight + labelBackgroundGap

        canvas.withTranslation(centerH, labelTop) {
            titleLayout?.draw(canvas)
        }

        canvas.withTranslation(backgroundLeft, backgroundTop) {
            background.setBounds(0, 0, backgroundWidth.toInt(), backgroundHeight.toInt())
            background.draw(canvas)

            iconDrawable?.let { icon ->
                val iconVOffset = (backgroundHeight - icon.intrinsicHeight) / 2f
                val iconHOffset = (backgroundWidth - icon.intrinsicWidth) / 2f
                icon.setBounds(
                    iconHOffset.toInt(),
                    iconVOffset.toInt(),
                    ((icon.intrinsicWidth + backgroundWidth) / 2f).toInt(),
                    ((icon.intrinsicHeight + backgroundHeight) / 2f).toInt()
                )
                icon.draw(canvas)
            }

            // Both circles are centred on the background's top-right corner. The larger clear
            // circle first erases a ring, leaving a gap of notificationOuterRadius minus
            // notificationRadius around the dot.
            if (hasNotifications) {
                canvas.drawCircle(
                    backgroundWidth,
                    0f,
                    notificationOuterRadius,
                    clearPaint
                )

                canvas.drawCircle(
                    backgroundWidth,
                    0f,
                    notificationRadius,
                    notificationPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first, so measuredWidth is set before titleLayout wraps the title
        // to it; only the height is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val title = title
        // This matches onDraw's stack: a radius of 4, a background of 40, a gap of 6 and a
        // 20-pixel label give 70. With no title the label adds nothing.
        val titleBase = notificationOuterRadius + backgroundHeight + labelBackgroundGap
        val titleHeight = if (title != null) {
            (titleBase + (titleLayout?.height ?: 0)).toFloat()
        } else {
            titleBase
        }
        setMeasuredDimension(
            measuredWidth,
            titleHeight.toInt()
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The icon alpha is reapplied so the icon dims or brightens with the enabled state.
        applyTint()
    }
}
