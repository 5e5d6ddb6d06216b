package app.livescore.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.di3.MatchFilter
import app.di3.FixtureChecks as p_2
import app.themes2.getKeyboardTextColor
import com.qualeren.keyboard.livescore.api.model.Fixture
import com.jalbedor.keyboard.R
import livescore.card.BaseFixtureCardBinding

/**
 * Adapter for rendering a list of fixture (match) cards in Live Score.
 *
 * Responsibilities:
 * - Bind match data to UI
 * - Trigger fixture-level UI states (live / finished / placeholder)
 * - Delegate click handling to the provided handler
 */
class LiveScoreAdapter(
    // Callback triggered when a fixture item is selected
    private val onFixtureClick: (Fixture) -> Unit,
    // Centralized theme and style provider
    private val styles: LiveScoreStyles,
    // Handles UI styling for fixture cards
    private val cardStyler: LiveScoreCardStyler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Source data for rendering fixtures (null = loading/empty state)
    var fixtures: List<Fixture>? = null

    // Current filter passed to each fixture card
    var filter: MatchFilter = MatchFilter.UPCOMING

    // ViewHolder representing a single fixture card
    class MatchViewHolder(val binding: BaseFixtureCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        // Inflate the fixture card layout
        MatchViewHolder(
            BaseFixtureCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * An empty list yields zero rows, so this branch runs only while fixtures is null and ten
         * placeholder rows are shown.
         */
        val isLoading = fixtures.isNullOrEmpty()

        val styles = styles

        // Local reference to binding for UI interaction
        val cardBinding = (holder as MatchViewHolder).binding

        // Show placeholder state when data is missing
        if (isLoading) {
            cardBinding.livescorePlaceholder.showPlaceholder(
                // Provide theme-based placeholder style
                ContextCompat.getDrawable(
                    styles.context,
                    R.drawable.mocha_kb_error_bar_skeleton_loader_shape,
                )!!.apply {
                    // Skeleton color keeps 10% of the text color's alpha: 255 → 25.
                    val placeholderColor = styles.getTheme().run {
                        ColorUtils.setAlphaComponent(
                            getKeyboardTextColor(),
                            (Color.alpha(getKeyboardTextColor()) * 10f * 0.01f).toInt(),
                        )
                    }
                    // A color of 0 leaves the skeleton with its resource color.
                    if (placeholderColor != 0) setTint(placeholderColor)
                },
                true,
            )
        } else {
            // Apply theme styling to the fixture card UI
            cardStyler.applyCardStyle(
                mainLayout = cardBinding.fixtureWrapper,
                cardBackground = cardBinding.cardBackground,
                cardForeground = cardBinding.cardForeground,
                matchDay = cardBinding.homeTeamText,
                healthCount = cardBinding.awayTeamText,
                gamesRemaining = cardBinding.homeTeamScore,
                ampCount = cardBinding.awayTeamScore,
                team1Name = cardBinding.vs,
                team1Wins = cardBinding.date,
                team1Health = cardBinding.competitionName,
                team2Wins = cardBinding.competitionStage,
                team2Health = cardBinding.penaltyScore,
                team2Name = cardBinding.aggregateText,
                scoresheetButton = cardBinding.liveScoreBubble,
                liveScoreBubbleWrapper = cardBinding.livescoreTimeWrapper,
            )

            val accentColor = styles.getAccentColor()

            cardBinding.scoreTitle.setTextColor(accentColor)

            // The icon uses the full text color, while the button background below keeps 5% of its
            // alpha: 255 → 12.
            val buttonIconColorStateList =
                ColorStateList.valueOf(styles.getTheme().getKeyboardTextColor())
            val scoresheetButton = cardBinding.scoresheetButton
            scoresheetButton.imageTintList = buttonIconColorStateList

            val themeColor = styles.getTheme().run {
                ColorStateList.valueOf(
                    ColorUtils.setAlphaComponent(
                        getKeyboardTextColor(),
                        (Color.alpha(getKeyboardTextColor()) * 5f * 0.01f).toInt(),
                    ),
                )
            }
            scoresheetButton.backgroundTintList = themeColor

            cardBinding.scoreTitle.setTextColor(styles.getAccentColor())

            // Both visibilities are reset because a recycled card may have been showing the
            // placeholder.
            cardBinding.livescorePlaceholder.visibility = View.GONE
            cardBinding.fixtureContent.visibility = View.VISIBLE

            // Bind fixture data to the card
            fixtures?.let {
                // When fixtures is non-null the row count equals its size, so position indexes it
                // directly.
                val fixture = it[position] ?: return

                cardBinding.fixture = fixture
                // The listener is replaced on each bind so a recycled card reports its current
                // fixture.
                scoresheetButton.setOnClickListener { onFixtureClick(fixture) }

                // filter is read at bind time, so a change shows only after the rows are rebound.
                cardBinding.setStats(filter)
                // firstOrNull compares with ==, so any fixture equal to the first non-live one is
                // also flagged finished.
                val isLive = p_2.s(fixture)
                cardBinding.setIsLive(isLive)
                // Set for the first fixture that is not live, or for a live one
                cardBinding.setIsFinished(
                    fixture == it.firstOrNull { !p_2.s(it) } || isLive,
                )
            }
        }
    }

    // Placeholder rows are shown while fixtures are null
    override fun getItemCount(): Int = fixtures?.size ?: 10

}
