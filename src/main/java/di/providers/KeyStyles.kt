/*
 * Derives key backgrounds, pressed-state drawables and key text colour lists from the theme
 * store's attributes. Nothing is cached: each call reads getColors() again, so results follow
 * whatever theme is current at call time. The keyboard background comes from BackgroundStyles. The
 * companion helpers pair a pressed entry with a catch-all entry.
 */
package di.providers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.themes2.ThemeAttributes
import app.themes2.ThemeStoreContract
import app.themes2.themeAttributes
import com.jalbedor.keyboard.R

class KeyStyles(
    private val context: Context,
    private val repo: ThemeStoreContract,
    private val backgroundStyles: BackgroundStyles
) {

    fun getSuggestionDrawable(): Drawable {
        val suggestionColor = getColors().miscElementsColor
        // A colour of 0 leaves the shape untinted.
        return ContextCompat.getDrawable(context, R.drawable.mocha_kb_swipe_suggestion_shape)!!.apply {
            if (suggestionColor != 0) {
                this.setTint(suggestionColor)
            }
        }
    }

    fun getKeyBackground(): Drawable {
        // When the theme supplies a background, it is layered on top of the opaque keyboard
        // colour. Otherwise the plain colour is used alone.
        return getColors().background?.let { layers ->
            LayerDrawable(
                arrayOf(backgroundStyles.backgroundDrawable(), layers)
            )
        } ?: run {
            backgroundStyles.backgroundDrawable()
        }
    }

    fun getKeyPressedDrawable(): StateListDrawable {
        return createKeyPressedDrawable(
            getKeyDrawable(getColors().keyBordersBackgroundColor).apply {
                // The pressed key shape uses alpha 127 of 255. At rest the full key shape appears
                // only while the store reports downloading, and otherwise keys are transparent
                // until pressed.
                alpha = 127
            },
            if (repo.isDownloading()) {
                getKeyDrawable(getColors().keyBordersBackgroundColor)
            } else {
                ColorDrawable(Color.TRANSPARENT)
            }
        )
    }

    /**
     * At rest the key uses the key border colour, and when pressed it uses the misc elements
     * colour.
     */
    fun getSwipeKeyDrawable(): StateListDrawable {
        return createKeyPressedDrawable(
            getKeyDrawable(getColors().keyBordersBackgroundColor),
            getKeyDrawable(getColors().miscElementsColor),
        )
    }

    fun getColors(): ThemeAttributes = repo.themeAttributes

    fun getKeyTextColor(): ColorStateList = getColors().keyBordersTextColor.colorStateListWithOpacity()

    fun getKeyPressedColor(): ColorStateList = getColors().mainColorForegroundColor.colorStateListWithOpacity()

    /**
     * Unlike getKeyPressedColor, the pressed state here switches to the foreground colour at full
     * strength.
     */
    fun getKeyTextColorStates(): ColorStateList {
        return createPressedColorStateList(
            getColors().mainColorForegroundColor,
            getColors().keyBordersTextColor
        )
    }

    fun getKeyDrawable(tintColor: Int): Drawable {
        // mutate() lets each returned key drawable carry its own tint.
        val drawable = ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_key)!!.mutate()
        if (tintColor != 0) {
            drawable.setTint(tintColor)
        }
        return drawable
    }

    // Pressed state uses the colour at half of its own opacity.
    fun Int.colorStateListWithOpacity(): ColorStateList {
        // For example, an alpha of 255 gives 127 when pressed, because 127.5 is truncated.
        val alpha = ColorUtils.setAlphaComponent(
            this,
            (Color.alpha(this) * 50 * 0.01f).toInt()
        )
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(alpha, this)
        )

    }

    companion object {
        /**
         * The empty state set matches every state, so the pressed entry must come first or it
         * would never be chosen.
         */
        fun createPressedColorStateList(pressed: Int, unpressed: Int): ColorStateList {
            return ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                intArrayOf(pressed, unpressed)
            )
        }

        fun createKeyPressedDrawable(
            pressed: Drawable,
            unpressed: Drawable
        ): StateListDrawable {
            // The pressed state is added before the catch-all empty state for the same reason,
            // since the first matching entry is used.
            return StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), pressed)
                addState(intArrayOf(), unpressed)
            }
        }
    }
}
