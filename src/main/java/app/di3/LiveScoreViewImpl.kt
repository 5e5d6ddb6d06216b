/*
 * Builds and drives the live score keyboard panel by inflating the fixtures layout, tinting it
 * from the theme and passing fixtures, filters and error states to its widgets. bind adds the root
 * view, registers a keyboard lifecycle observer and attaches the lazily built fixtures adapter.
 * unbind hides the views and removes that observer. A presenter must be set through setPresenter
 * or attach before showFilters runs, because the filter adapter takes presenter::onFilterClicked.
 */
package app.di3

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import livescore.card.BaseFixturesBinding
import app.livescore.ui.FilterAdapter
import app.livescore.ui.LiveScoreAdapter
import app.livescore.ui.LiveScoreCardStyler
import app.livescore.ui.LiveScoreStyles
import app.util.isTablet
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.qualeren.keyboard.livescore.api.model.Fixture
import com.jalbedor.keyboard.R
import di.providers.ActiveItemStyles

class LiveScoreViewImpl(
    private val context: Context,
    private val viewsHandler: KeyboardViews,
    private val lifecycleOwner: LifecycleObserverRegistry,
    private val liveScoreStyles: LiveScoreStyles,
    private val abcBarStyles: ActiveItemStyles,
    private val cardStyler: LiveScoreCardStyler
    ) : LiveScoreModel {

    /**
     * Set by setPresenter or attach; reading it before then throws.
     */
    internal lateinit var presenter: LiveScorePresenterContract
    /**
     * Inflated once at construction with no parent; bind later adds its root to the keyboard
     * views.
     */
    private val binding = BaseFixturesBinding.inflate(LayoutInflater.from(context))

    init {
        binding.root.setBackground(liveScoreStyles.backgroundStyles.getDrawable())
        val color = liveScoreStyles.theme.getColorOnPrimary()
        // Keeps the theme color at half its alpha, so an opaque color (alpha 255) gives 255 * 50 *
        // 0.01 = 127.5, truncated to 127.
        val textColor = ColorUtils.setAlphaComponent(
            color,
            (Color.alpha(color) * 50 * 0.01f).toInt()
        )
        binding.noUpcomingMatchesText.apply {
            setTextColor(textColor)
            // Null slots among the compound drawables are skipped; SRC_IN keeps each icon's shape
            // but paints it in the same half-alpha color as the text.
            compoundDrawablesRelative.forEach {
                it?.run {
                    val color = liveScoreStyles.theme.getColorOnPrimary()
                    colorFilter = PorterDuffColorFilter(
                        ColorUtils.setAlphaComponent(
                            color,
                            (Color.alpha(color) * 50 * 0.01f).toInt()
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }

    // Styles the share card's views once here; the click handler in fixturesAdapter later fills
    // this same card with a fixture.
    cardStyler.applyCardStyle(
        cardView = binding.viewForShare.fixtureContent,
        cardBackground = binding.viewForShare.cardBackground,
        cardForeground = binding.viewForShare.cardForeground,
        homeTeamText = binding.viewForShare.homeTeamText,
        awayTeamText = binding.viewForShare.awayTeamText,
        homeTeamScore = binding.viewForShare.homeTeamScore,
        awayTeamScore = binding.viewForShare.awayTeamScore,
        seperatorText = binding.viewForShare.vs,
        matchDate = binding.viewForShare.date,
        competitionNameText = binding.viewForShare.competitionName,
        matchPeriodText = binding.viewForShare.competitionStage,
        penaltyText = binding.viewForShare.penaltyScore,
        aggregateText = binding.viewForShare.aggregateText,
        scoreBubble = binding.viewForShare.liveScoreBubble,
        matchTypeText = binding.viewForShare.livescoreTimeWrapper
    )
    }

    /**
     * Only onPause does work here: it replaces the layout manager and resets the drag handle, so
     * the fixtures list layout is rebuilt on each pause while this observer is registered.
     */
    private val scrollListener = object : KeyboardLifecycle {

        override fun onHide() {
        }

        override fun onPause() {
            binding.fixturesRecycler.layoutManager =
                ExpandableRecyclerView.ControlScrollLinearLayoutManager(context).apply {
                    // Phones scroll the fixtures horizontally
                    if (!context.isTablet) {
                        // Tablets skip this block and keep the manager's default orientation.
                        orientation = LinearLayoutManager.HORIZONTAL
                        reverseLayout = false
                    }
                }
            // The handle is shown only on tablets; INVISIBLE on phones keeps its space in the
            // layout.
            binding.draggableView.visibility =
                if (binding.draggableView.context.isTablet) View.VISIBLE else View.INVISIBLE
        }

        override fun onRefresh() {
        }

        override fun onResume() {
        }

        override fun onStart() {
        }

        override fun onStop() {
        }


        override fun onDestroy() {
        }

        override fun onSuspend() {
        }
    }

    override fun bind() {
        viewsHandler.addView(binding.root)
        lifecycleOwner.addLifecycleObserver(scrollListener)

        val themeColor = liveScoreStyles
            .theme
            .getColorOnPrimary()

        // Uses 30% of the theme alpha, so 255 gives 76.5, truncated to 76.
        val color = ColorUtils.setAlphaComponent(
            themeColor,
            (Color.alpha(themeColor) * 30 * 0.01f).toInt()
        )

        // The !! throws if getDrawable returns null.
        val drawable =
            androidx.core.content.ContextCompat.getDrawable(
                liveScoreStyles.context,
                R.drawable.mocha_livescore_draggable_view
            )!!
        // A result of 0, which is transparent black, leaves the drawable untinted; a black theme
        // color with alpha 3 ends up here because 3 * 0.3 truncates to 0.
        if (color != 0)
            drawable.setTint(color)
        binding.draggableView.background = drawable
        binding.draggableView.visibility =
            if (binding.draggableView.context.isTablet) View.VISIBLE else View.INVISIBLE
        binding.fixturesRecycler.setup(viewsHandler, context)
        binding.fixturesRecycler.adapter = fixturesAdapter
        binding.fixturesRecycler.visibility = View.VISIBLE
    }

    /**
     * Hides through viewsHandler and drops the observer, so later pauses no longer rebuild the
     * layout manager.
     */
    override fun unbind() {
        viewsHandler.hide()
        lifecycleOwner.removeLifecycleObserver(scrollListener)
    }

    /**
     * Both error states show the empty-state group with their own message and hide the no-matches
     * text, leaving the fixtures list as it is.
     */
    override fun showUnknownError() {
        binding.emptyStateGroup.visibility = View.VISIBLE
        binding.errorText.text = context.getString(R.string.mocha_livescore_unknown_error)
        binding.noUpcomingMatchesText.visibility = View.INVISIBLE
    }

    override fun showNoNetworkError() {
        binding.emptyStateGroup.visibility = View.VISIBLE
        binding.errorText.text = context.getString(R.string.mocha_livescore_no_network_error)
        binding.noUpcomingMatchesText.visibility = View.INVISIBLE
    }

    override fun setPresenter(presenter: LiveScorePresenterContract) {
        this.presenter = presenter
    }

    /**
     * Filter and list are both set before a single full refresh, so the adapter redraws with a
     * matching pair.
     */
    override fun showFixtures(fixtures: ArrayList<Fixture>, filter: Filter) {
        fixturesAdapter.filter = filter
        fixturesAdapter.fixtures = fixtures
        fixturesAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the no-matches text with GONE, which frees its space, unlike the INVISIBLE used by the
     * error states.
     */
    override fun showList() {
        binding.fixturesRecycler.visibility = View.VISIBLE
        binding.noUpcomingMatchesText.visibility = View.GONE
    }

    /**
     * Each call builds a new FilterAdapter in the separate fixturesRecycler, not the binding's
     * list, and hands that recycler to abcBar; clicks go straight to the presenter.
     */
    override fun showFilters() {
        val filters = listOf(Filter.UPCOMING, Filter.PAST_MATCHES)
        fixturesRecycler.adapter = FilterAdapter(
            abcBarStyles,
            filters,
            presenter::onFilterClicked
        )
        binding.abcBar.setContextView(fixturesRecycler)
    }

    /**
     * Empties the list, then shows a message; any filter other than UPCOMING gets the past-matches
     * text.
     */
    override fun showEmptyMessage(filter: Filter) {
        fixturesAdapter.fixtures = emptyList()
        fixturesAdapter.notifyDataSetChanged()
        binding.noUpcomingMatchesText.apply {
            visibility = View.VISIBLE
            text = if (filter == Filter.UPCOMING)
                context.getString(R.string.mocha_livescore_no_upcoming_matches)
            else
                context.getString(R.string.mocha_livescore_no_past_matches)
        }
    }

    /**
     * Built on first use. A click binds the fixture into the share card and executePendingBindings
     * applies it at once. FixtureDrawTask is posted to the card's message queue, so it runs on a
     * later turn of the UI thread.
     */
    private val fixturesAdapter by lazy {
        val renderInclude = binding.viewForShare
        LiveScoreAdapter(
            onFixtureClick = { fixture: Fixture ->
                renderInclude.apply {
                    setFixture(fixture)
                    executePendingBindings()
                    fixtureContent.post(
                        FixtureDrawTask(
                            this,
                            this@LiveScoreViewImpl,
                            fixture,
                        )
                    )
                }
            },
            styles = liveScoreStyles,
            cardStyler
        )
    }

    /**
     * Holds the list built by showFilters. clipToPadding false lets items scroll into the 10.px
     * side padding, and the 0 by 0 ConstraintLayout params mean match constraints.
     */
    private val fixturesRecycler: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val horizontalPadding = 10.px.toInt()
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            clipToPadding = false
            layoutParams = ConstraintLayout.LayoutParams(0, 0)
        }
    }

    // LiveScoreModel's other names for the view's work.
    override fun start() = bind()

    override fun stop() = unbind()

    /**
     * onResume is empty, so resume does nothing.
     */
    override fun resume() = scrollListener.onResume()

    /**
     * pause runs the same layout reset as a keyboard pause.
     */
    override fun pause() = scrollListener.onPause()

    override fun attach(presenter: LiveScorePresenter) = setPresenter(presenter)

    @Suppress("UNCHECKED_CAST")
    override fun loadScores(callback: ArrayList<*>, filter: MatchFilter) =
        showFixtures(callback as ArrayList<Fixture>, filter)

    /**
     * Empties the list without changing the no-matches text or the error group.
     */
    override fun clear() {
        fixturesAdapter.fixtures = emptyList()
        fixturesAdapter.notifyDataSetChanged()
    }

    override fun refresh() = fixturesAdapter.notifyDataSetChanged()

    /**
     * Hides any error group and then shows the filters, so the presenter must be set by this
     * point.
     */
    override fun onFixturesLoaded() {
        binding.emptyStateGroup.visibility = View.GONE
        showFilters()
    }

    /**
     * Changes only the filter; the fixtures already in the adapter are redrawn under it.
     */
    override fun setFilter(filter: MatchFilter) {
        fixturesAdapter.filter = filter
        fixturesAdapter.notifyDataSetChanged()
    }
}
