/*
 * Applies the theme to one fixture card's views. The outer layout, card foreground and live bubble
 * wrapper backgrounds get the keyboard text color at 5% alpha, and the card background gets the
 * cards color. Ten text views get the accent color and the button icon gets the text color. All
 * painting goes through ViewTinter, and colors are read from LiveScoreStyles on every call, so
 * each call uses the theme active at that moment.
 */
package app.livescore.ui

import android.graphics.Color
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.ui.ViewTinter
import app.themes2.getKeyboardCardsColor
import app.themes2.getKeyboardTextColor

class LiveScoreCardStyler(private val styles: LiveScoreStyles) {

    fun applyCardStyle(
        mainLayout: ViewGroup,
        cardBackground: FrameLayout,
        cardForeground: FrameLayout,
        matchDay: TextView,
        healthCount: TextView,
        gamesRemaining: TextView,
        ampCount: TextView,
        team1Name: TextView,
        team1Wins: TextView,
        team1Health: TextView,
        team2Wins: TextView,
        team2Health: TextView,
        team2Name: TextView,
        scoresheetButton: Button,
        liveScoreBubbleWrapper: LinearLayout,
    ) {
        // The ?. skips tinting when the layout has no background; the other backgrounds are passed
        // on without such a check.
        mainLayout.background?.run {
            val textColor = styles.getTheme().getKeyboardTextColor()
            ViewTinter.tintDrawable(
                this,
                ColorUtils.setAlphaComponent(
                    textColor,
                    (Color.alpha(textColor) * 5f * 0.01f).toInt(),
                ),
            )
        }

        ViewTinter.tintDrawable(cardBackground.background, styles.getTheme().getKeyboardCardsColor())

        val foregroundColor = styles.getTheme().getKeyboardTextColor()
        // 5% of alpha truncates, e.g. alpha 255 gives 12 and alpha 100 gives 5.
        ViewTinter.tintDrawable(
            cardForeground.background,
            ColorUtils.setAlphaComponent(foregroundColor, (Color.alpha(foregroundColor) * 5f * 0.01F).toInt()),
        )

        // getAccentColor queries the theme anew for each of these ten views.
        matchDay.setTextColor(styles.getAccentColor())
        healthCount.setTextColor(styles.getAccentColor())
        gamesRemaining.setTextColor(styles.getAccentColor())
        ampCount.setTextColor(styles.getAccentColor())
        team1Name.setTextColor(styles.getAccentColor())
        team1Wins.setTextColor(styles.getAccentColor())
        team1Health.setTextColor(styles.getAccentColor())
        team2Wins.setTextColor(styles.getAccentColor())
        team2Health.setTextColor(styles.getAccentColor())
        team2Name.setTextColor(styles.getAccentColor())

        ViewTinter.tintIcon(scoresheetButton, styles.getTheme().getKeyboardTextColor())

        val wrapperColor = styles.getTheme().getKeyboardTextColor()
        ViewTinter.tintDrawable(
            liveScoreBubbleWrapper.background,
            ColorUtils.setAlphaComponent(
                wrapperColor,
                (Color.alpha(wrapperColor) * 5f * 0.01f).toInt(),
            ),
        )
    }
}
