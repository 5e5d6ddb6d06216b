/*
 * Loads drawable resources and tints them with colors from the current theme for keyboard views,
 * and builds one ColorStateList for switches. Each method calls getTheme first, which asks the
 * repository for fresh ThemeAttributes, so results follow theme changes without cached state. Most
 * colors are the keyboard text or misc elements color with only the alpha scaled to a percentage.
 * A tint is skipped when the computed color int is 0, which leaves the drawable's own colors.
 */
package app.keyboard.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.themes2.ThemeAttributes
import app.themes2.ThemeStoreContract
import app.themes2.getKeyboardCardsColor
import app.themes2.getKeyboardTextColor
import app.themes2.getMiscElementsColor
import com.jalbedor.keyboard.R
import di.providers.BackgroundStyles

/**
 * Provides tinted drawables and ColorStateLists for keyboard UI components based on the active theme.
 */
class KeyboardDrawables(
    val context: Context,
    private val repository: ThemeStoreContract,
    val backgroundStyles: BackgroundStyles
) {

    fun getTheme(): ThemeAttributes = repository.getThemeAttributes()

    // Item background tinted with the keyboard cards color
    fun getItemDrawable(): Drawable {
        val cardColor = getTheme().getKeyboardCardsColor()

        // The !! throws a NullPointerException if getDrawable returns null; a cards color of 0
        // leaves the drawable untinted.
        return ContextCompat.getDrawable(context, R.drawable.mocha_iks_item)!!.apply {
            if (cardColor != 0) setTint(cardColor)
        }
    }

    // Drawable tinted with the keyboard text color at half alpha
    fun getTintedDrawable(drawableRes: Int): Drawable {
        val theme = getTheme()
        val baseColor = theme.getKeyboardTextColor()
        val alphaPercentage = 50f
        // Keeps the RGB of the text color and halves only its alpha, truncating. Alpha 255 gives
        // 127 and alpha 1 gives 0, so a text color of 0x01000000 becomes 0 and no tint is applied.
        val commonColor = ColorUtils.setAlphaComponent(
            baseColor,
            (Color.alpha(baseColor) * alphaPercentage * 0.01f).toInt()
        )

        return ContextCompat.getDrawable(context, drawableRes)!!.apply {
            if (commonColor != 0) setTint(commonColor)
        }
    }

    // ---------------------------------------------------------------------
    // Switch drawables: backgrounds and foregrounds, tinted per state
    // ---------------------------------------------------------------------

    fun getSwitchForegroundDrawable(): Drawable {
        val switchColor = getTheme().run {
            ColorUtils.setAlphaComponent(
                getKeyboardTextColor(),
                (Color.alpha(getKeyboardTextColor()) * 60f * 0.01f).toInt()
            )
        }
        // mutate gives this drawable its own state, so setTint does not recolor other drawables
        // loaded from the same resource; the text color is used at 60% alpha, e.g. 255 becomes
        // 153.
        return ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_switch_foreground)!!.mutate().apply {
            if (switchColor != 0) setTint(switchColor)
        }
    }

    // Foreground for the selected switch item
    fun getSwitchForegroundSelectedDrawable(): Drawable {
        val color = getTheme().run { getMiscElementsColor() }
        return ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_switch_foreground)!!.mutate().apply {
            if (color != 0) setTint(color)
        }
    }

    // Background for the switch
    fun getSwitchBackgroundDrawable(): Drawable {
        val switchColor = getTheme().run {
            ColorUtils.setAlphaComponent(
                getKeyboardTextColor(),
                (Color.alpha(getKeyboardTextColor()) * 10f * 0.01f).toInt()
            )
        }
        return ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_switch_background)!!.mutate().apply {
            if (switchColor != 0) setTint(switchColor)
        }
    }

    // Background for the selected switch item
    fun getSwitchBackgroundSelectedDrawable(): Drawable {
        val switchColor = getTheme().run {
            ColorUtils.setAlphaComponent(
                getMiscElementsColor(),
                (Color.alpha(getMiscElementsColor()) * 30f * 0.01f).toInt()
            )
        }
        // Uses the same background shape as the unselected state, but with the misc elements color
        // at 30% alpha (255 becomes 76) instead of the text color at 10% (255 becomes 25).
        return ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_switch_background)!!.mutate().apply {
            if (switchColor != 0) setTint(switchColor)
        }
    }

    fun getSwitchTintList(): ColorStateList {
        val textColorPrimary = getTheme().run {
            ColorUtils.setAlphaComponent(
                getKeyboardTextColor(),
                (Color.alpha(getKeyboardTextColor()) * 50f * 0.01f).toInt()
            )
        }
        val textColorSecondary = getTheme().getKeyboardTextColor()

        // ColorStateList uses the first spec that matches, so the disabled spec must come first;
        // the empty spec matches every state and catches all enabled cases.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(),
        )

        // Colors pair with specs by index: disabled gets the text color at 50% alpha, and
        // everything else gets the full text color.
        val colors = intArrayOf(
            textColorPrimary,
            textColorSecondary,
        )

        return ColorStateList(states, colors)
    }
}
