/*
 * Binds a live-score card layout to a fixture and its section. The constructor collects the
 * inflated views into an indexed array and passes them to the base binding. The four setters each
 * store a value and set a dirty bit. executeBindings later clears the bits under a lock and
 * rewrites only the views whose inputs changed. Fixture-derived views refresh on the fixture bit
 * or the full-refresh bit; the section title refreshes on any of the other three bits or a full
 * refresh.
 */
package livescore.card

import android.content.res.Configuration
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.di3.MatchFilter
import app.livescore.fixture.FixtureTextBinder
import adapters.TextBinder
import com.qualeren.keyboard.livescore.api.model.Competition
import com.qualeren.keyboard.livescore.api.model.Fixture
import com.qualeren.keyboard.livescore.api.model.Team
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.jalbedor.keyboard.R
import device.isTablet
import kotlin.math.roundToInt

class LiveScoreCardBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : BaseFixtureCardBinding(
    component,
    view,
    os[15] as TextView,
    os[11] as ImageView,
    os[9] as TextView,
    os[12] as TextView,
    os[18] as FrameLayout,
    os[19] as FrameLayout,
    os[5] as TextView,
    os[6] as TextView,
    os[13] as TextView,
    os[1] as ConstraintLayout,
    os[0] as LinearLayout,
    os[3] as ImageView,
    os[7] as TextView,
    os[4] as TextView,
    os[21] as Button,
    os[16] as PlaceholderImageView,
    os[14] as LinearLayout,
    os[10] as TextView,
    os[2] as TextView,
    os[23] as ImageButton,
    os[8] as TextView
) {
    /**
     * Pending-change bits: 0x1 fixture, 0x2 showSection, 0x4 section, 0x8 isLive, 0x10 full
     * refresh. It starts at -1 (every bit set) until init calls invalidateAll, and is read and
     * written only under synchronized(this).
     */
    private var dirtyFlags: Long = -1L

    // The bound variables, kept in the base binding's fields (section = mStats, showSection =
    // mIsFinished: the adapter shows the title on a section's first card).
    private var section: MatchFilter?
        get() = mStats
        set(value) { mStats = value }
    private var fixture: Fixture?
        @JvmName("boundFixture") get() = mFixture
        @JvmName("bindFixture") set(value) { mFixture = value }
    /**
     * Accessors renamed on the JVM, as for fixture.
     */
    private var isLive: Boolean?
        @JvmName("boundIsLive") get() = mIsLive
        @JvmName("bindIsLive") set(value) { mIsLive = value }
    private var showSection: Boolean?
        get() = mIsFinished
        set(value) { mIsFinished = value }

    /**
     * mapBindings walks the view tree into a 24-slot array. Tagged views land at their tag index
     * and id-only views at the slots listed in sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component, view, 24, null,
            sViewsWithIds
        )
    )

    init {
        // Views with ids that the base binding does not hold are only type-checked
        os[17] as Barrier
        os[20] as LinearLayout
        // Clears the binding tags that mapBindings read. The root view then carries this binding
        // under R.id.dataBinding.
        aggregateScore.setTag(null)
        awayCrest.setTag(null)
        awayScore.setTag(null)
        awayTeamName.setTag(null)
        competitionName.setTag(null)
        stageLabel.setTag(null)
        fixtureTime.setTag(null)
        cardView.setTag(null)
        cardLayout.setTag(null)
        homeCrest.setTag(null)
        homeScore.setTag(null)
        homeTeamName.setTag(null)
        liveTimeLayout.setTag(null)
        penaltyScore.setTag(null)
        sectionTitle.setTag(null)
        vsOrMinus.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Sets the full-refresh bit, so the first executeBindings fills every bound view.
        invalidateAll()
    }

    companion object {
        /**
         * Maps layout ids to slots 16 to 23; these views have ids but no binding expressions.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.live_score_placeholder, 16)
            put(R.id.barrier, 17)
            put(R.id.card_background, 18)
            put(R.id.card_foreground, 19)
            put(R.id.guideline, 20)
            put(R.id.live_score_bubble, 21)
            put(R.id.live_score_time_value, 22)
            put(R.id.share_icon, 23)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces rather than ORs the flags with 0x10, which matches both masks in executeBindings,
     * then schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * No observable fields are bound, so a field change never marks the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, listenerField: Int, value: Any?): Boolean {
        return false
    }

    /**
     * Bit 0x4 is read only by the section-title mask 0x1e.
     */
    override fun setStats(section: MatchFilter?) {
        this.section = section
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    /**
     * Bit 0x1 is in mask 0x11, so a new fixture rebinds names, crests, scores, times and card
     * width, but not the section title.
     */
    override fun setFixture(fixture: Fixture?) {
        this.fixture = fixture
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(8)
        requestRebind()
    }

    /**
     * Bit 0x8 triggers only the section-title block.
     */
    override fun setIsLive(isLive: Boolean?) {
        this.isLive = isLive
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    /**
     * The value stored here decides only whether the section title shows; bit 0x2 feeds the title
     * block.
     */
    override fun setIsFinished(showSection: Boolean?) {
        this.showSection = showSection
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    /**
     * Flags are copied and cleared under the lock, so a setter running during binding sets fresh
     * bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val fixture: Fixture? = this.fixture
        val showSection = this.showSection
        val section = this.section
        val isLive = this.isLive

        var competitionName: String? = null
        var awayTeamName: String? = null
        var awayTeamId: Int? = null
        var homeTeamName: String? = null
        var homeTeamId: Int? = null

        // Example: after setFixture alone the flags are 0x1. 0x1 and 0x11 is 0x1, so this block
        // and the next one run, while 0x1 and 0x1e is 0, so the title is skipped.
        if (dirtyFlags and 0x11L != 0L) {
            val fixtureCompetition: Competition? = fixture?.competition
            val fixtureAwayTeam: Team? = fixture?.awayTeam
            val fixtureHomeTeam: Team? = fixture?.homeTeam

            // A null fixture, team or competition leaves the matching name or id null, and that
            // null is passed on to the binders.
            competitionName = fixtureCompetition?.name

            awayTeamName = fixtureAwayTeam?.name
            awayTeamId = fixtureAwayTeam?.id

            homeTeamName = fixtureHomeTeam?.name
            homeTeamId = fixtureHomeTeam?.id
        }

        if (dirtyFlags and 0x11L != 0L) {
            FixtureTextBinder.setAggregateScore(aggregateScore, fixture)
            FixtureTextBinder.loadTeamCrest(awayCrest, awayTeamId)
            FixtureTextBinder.setAwayScore(awayScore, fixture)
            TextBinder.setText(this.awayTeamName, awayTeamName)
            TextBinder.setText(this.competitionName, competitionName)
            FixtureTextBinder.setStageLabel(stageLabel, fixture)
            FixtureTextBinder.setFixtureTime(fixtureTime, fixture)

            // The card gets a fixed width in landscape
            val cardViewLayoutParams = cardView.layoutParams as ViewGroup.LayoutParams
            // In portrait the width keeps its layout value; the landscape dimension is rounded to
            // whole pixels.
            if (cardView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                cardViewLayoutParams.width =
                    cardView.resources.getDimension(R.dimen.mocha_livescore_card_landscape_width)
                        .roundToInt()
            }
            // Reassigning layoutParams requests a new layout, so the width change takes effect.
            cardView.layoutParams = cardViewLayoutParams

            FixtureTextBinder.loadTeamCrest(homeCrest, homeTeamId)
            FixtureTextBinder.setHomeScore(homeScore, fixture)
            TextBinder.setText(this.homeTeamName, homeTeamName)
            FixtureTextBinder.bindLiveTime(liveTimeLayout, fixture)
            FixtureTextBinder.setPenaltyScore(penaltyScore, fixture)
            FixtureTextBinder.setVsOrMinus(vsOrMinus, fixture)
        }
        // Mask 0x1e covers showSection, section, isLive and full refresh. Example: setIsLive alone
        // gives 0x8, and 0x8 and 0x1e is 0x8, so the title is rebuilt.
        if (dirtyFlags and 0x1eL != 0L) {
            val view: TextView = sectionTitle
            // If any of the three inputs is null, the title keeps its previous text and
            // visibility.
            if (section != null && showSection != null && isLive != null) {
                // Ordinal 0 picks the live or upcoming title depending on isLive, ordinal 1 picks
                // the past-matches title, and any other ordinal throws.
                view.text = when (section.ordinal) {
                    0 -> if (isLive) {
                        view.context.getString(R.string.mocha_livescore_live_match_section_title)
                    } else {
                        view.context.getString(R.string.mocha_livescore_upcoming_matches)
                    }
                    1 -> view.context.getString(R.string.mocha_livescore_past_matches)
                    else -> throw NoWhenBranchMatchedException()
                }
                // A hidden title is GONE on tablets, which frees its space, and INVISIBLE
                // elsewhere, which keeps the space it takes up.
                view.visibility = if (showSection) {
                    View.VISIBLE
                } else if (view.context.isTablet()) {
                    View.GONE
                } else {
                    View.INVISIBLE
                }
            }
        }
    }
}
