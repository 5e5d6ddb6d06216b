/*
 * Draws one word, read from android:text at inflate, centred in its bounds with a bold
 * anti-aliased Paint. The paint's colour comes from the tint for the current state and is scaled
 * by the drawable's alpha.
 */
package com.qualeren.keyboard.framework

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

/**
 * Placeholder art that is a word: the android:text of the drawable that names this class (the ABC
 * button's "ABC", res/drawable-v24/mocha_keyboard_emoji_abc.xml), in the tint its button gives it.
 */
class WordDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }
    private var word = ""
    private var tint: ColorStateList? = null
    private var wordAlpha = 255

    override fun inflate(r: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?) {
        val a = r.obtainAttributes(attrs, intArrayOf(android.R.attr.text))
        word = a.getString(0).orEmpty()
        a.recycle()
        // The size is 16 sp: scaledDensity follows the user's font scale, so at density 2 and font
        // scale 1 the text is 32 px.
        paint.textSize = 16 * r.displayMetrics.scaledDensity
    }

    override fun getIntrinsicWidth() = paint.measureText(word).toInt()

    override fun getIntrinsicHeight() = (paint.descent() - paint.ascent()).toInt()

    override fun setTintList(tint: ColorStateList?) {
        this.tint = tint
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        paint.color = tint?.getColorForState(state, Color.WHITE) ?: Color.WHITE
        // Setting the colour first resets the alpha to the colour's own, so the scaling does not
        // compound across draws: a colour with alpha 255 and setAlpha(128) draws at 255 * 128 /
        // 255 = 128.
        paint.alpha = paint.alpha * wordAlpha / 255
        // Subtracting half of ascent plus descent centres the glyphs' vertical extent on the
        // bounds' centre, not the baseline.
        canvas.drawText(word, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint)
    }

    override fun setAlpha(alpha: Int) {
        wordAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
