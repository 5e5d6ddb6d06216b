package app.di3

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.keyboard.ui2.KeyboardViews
import app.livescore.ui.LiveScoreCardStyler
import app.livescore.ui.LiveScoreStyles
import app.themes2.ThemeAttributes
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import di.providers.BackgroundStyles

/*
 * The forms the live-score card's view calls shared helpers by.
 */

/** The current theme. */
val LiveScoreStyles.theme: ThemeAttributes
    get() = getTheme()

/** Text and icons over the card's background. */
fun ThemeAttributes.getColorOnPrimary(): Int = keyboardTextColor

/** The keyboard's background behind the card. */
fun BackgroundStyles.getDrawable(): Drawable = backgroundDrawable()

/** The card's view shows over the keyboard and its toolbar. */
fun KeyboardViews.addView(view: View) = attachViewOverKeyboardAndToolbar(view)

/** Takes the card's view off the keyboard. */
fun KeyboardViews.hide() = detachViewOverKeyboardAndToolbar()

/** The fixtures list expands and collapses with the keyboard's views. */
fun ExpandableRecyclerView.setup(viewsHandler: KeyboardViews, @Suppress("UNUSED_PARAMETER") context: Context) =
    initialize(viewsHandler)

/** dp to pixels. */
val Int.px: Float
    get() = this * Resources.getSystem().displayMetrics.density

/** The card styling under the view names the share card's caller uses (same order as LiveScoreAdapter's call). */
fun LiveScoreCardStyler.applyCardStyle(
    cardView: ViewGroup,
    cardBackground: FrameLayout,
    cardForeground: FrameLayout,
    homeTeamText: TextView,
    awayTeamText: TextView,
    homeTeamScore: TextView,
    awayTeamScore: TextView,
    seperatorText: TextView,
    matchDate: TextView,
    competitionNameText: TextView,
    matchPeriodText: TextView,
    penaltyText: TextView,
    aggregateText: TextView,
    scoreBubble: Button,
    matchTypeText: LinearLayout,
) = applyCardStyle(
    cardView, cardBackground, cardForeground, homeTeamText, awayTeamText, homeTeamScore, awayTeamScore,
    seperatorText, matchDate, competitionNameText, matchPeriodText, penaltyText, aggregateText, scoreBubble,
    matchTypeText,
)
