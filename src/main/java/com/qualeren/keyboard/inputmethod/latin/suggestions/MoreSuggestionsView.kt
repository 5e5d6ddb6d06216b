/*
 * Draws the expanded suggestions panel and handles presses on it. Labels and the pressed highlight
 * take their colour from the toolbar theme's key text colour. A key press passes four checks in
 * turn: the key type, the keyboard type, the index range and the listener type. When all pass, the
 * matching SuggestedWordInfo goes to the MoreSuggestionsListener; any failed check only logs a
 * warning and drops the press.
 */
package com.qualeren.keyboard.inputmethod.latin.suggestions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardActionListener
import com.qualeren.keyboard.inputmethod.keyboard.MoreKeysKeyboardView
import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyDrawParams
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo
import com.jalbedor.keyboard.R
import app.di2.AppDependencies
import logging.AppLogger
import app.toolbar.ToolbarBackground

/**
 * A view of more suggestions with theme.
 */
class MoreSuggestionsView(context: Context?, attrs: AttributeSet?) : MoreKeysKeyboardView(context, attrs, R.attr.moreKeysKeyboardViewStyle) {
    private val theme: ToolbarBackground = AppDependencies.ServiceHolder.component.createFontLoader()
    private var keyboardChanged = false

    override fun applyLabelPaint(paint: Paint, key: Key, params: KeyDrawParams?) {
        paint.color = theme.state.toolbarKeyText
    }

    override fun getDefaultCoordX(): Int {
        val keyboard = keyboard
        val moreSuggestions = if (keyboard is MoreSuggestions) keyboard else null
        // Gives -1 when the current keyboard is not a MoreSuggestions, and otherwise the panel's
        // horizontal middle; for example, a width of 600 gives 300.
        return if (moreSuggestions != null) moreSuggestions.width / 2 else -1
    }

    override fun onKeyInput(key: Key, x: Int, y: Int) {
        val keyboard = keyboard
        if (key !is MoreSuggestionKey) {
            AppLogger.instance.warn("Expected key is MoreSuggestionKey, but found ${key.javaClass.name}")
            return
        }
        if (keyboard !is MoreSuggestions) {
            AppLogger.instance.warn("Expected keyboard is MoreSuggestions, but found ${keyboard?.javaClass?.name}")
            return
        }
        val words = keyboard.suggestedWords
        val index = key.suggestionIndex
        // Rejects an index outside the keyboard's own word list before getInfo reads it.
        if (index < 0 || index >= words.size()) {
            AppLogger.instance.warn("${"Selected suggestion has an illegal index: "}$index")
            return
        }
        val listener = mListener
        if (listener !is MoreSuggestionsListener) {
            AppLogger.instance.warn("Expected mListener is MoreSuggestionsListener, but found ${listener.javaClass.name}")
            return
        }
        listener.onSuggestionSelected(words.getInfo(index))
    }

    override fun setKeyboard(keyboard: Keyboard) {
        super.setKeyboard(keyboard)
        keyboardChanged = false
        accessibilityDelegate?.apply {
            // The spoken open and close announcements are set each time a keyboard is attached,
            // but only when the view has an accessibility delegate.
            openAnnouncementResId = R.string.mocha_spoken_open_more_suggestions
            closeAnnouncementResId = R.string.mocha_spoken_close_more_suggestions
        }
    }

    override fun onDrawKeyBackground(key: Key, canvas: Canvas, mKeyBackground: StateListDrawable?, params: KeyDrawParams?) {
        // A new StateListDrawable is built on every key draw, and only the pressed state gets a
        // drawable, so a key in any other state draws no background.
        val background = StateListDrawable()
        val textColor = theme.state.toolbarKeyText
        // pressed highlight uses the key text color at 20% of its alpha
        val highlightColor = ColorUtils.setAlphaComponent(textColor, (Color.alpha(textColor) * 20 * 0.01f).toInt())
        val highlight = ContextCompat.getDrawable(
            theme.context,
            R.drawable.mocha_keyboard_toolbar_suggestions_expanded_highlight_background
        )!!
        // When the result is 0, as with a transparent black text colour, the highlight keeps its
        // own untinted colours.
        if (highlightColor != 0) {
            highlight.setTint(highlightColor)
        }
        background.addState(intArrayOf(android.R.attr.state_pressed), highlight)
        key.applyBackgroundState(background)
        background.setBounds(0, 0, key.width, key.height)
        background.draw(canvas)
    }

    /**
     * Listeners must extend this class to receive picks; onKeyInput ignores any other listener
     * type.
     */
    abstract class MoreSuggestionsListener : KeyboardActionListener.Adapter() {
        abstract fun onSuggestionSelected(info: SuggestedWordInfo)
    }
}
