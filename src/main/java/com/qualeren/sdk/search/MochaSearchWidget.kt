/*
 * Renders a search controller's state into a results list, a quick-links strip, a recent-searches
 * section and an ad slot. Construction inflates the binding and fills the lateinit collaborators
 * from a dependency component. Attaching starts collectors on a main-thread scope: quick links and
 * ads render only when their slice of the state changes, while the full state renders on every
 * emission. Detaching cancels that scope and creates a new one so the next attach can subscribe
 * again. Results are trimmed to the list's current height using per-type row heights, and layout
 * sizes the root from its window position.
 */
package com.qualeren.sdk.search

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.annotation.Keep
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSearchWidgetBinding
import com.qualeren.sdk.Brand
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.Product
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.colorWithAlpha
import com.qualeren.sdk.search.internal.QuickLinkAdapter
import com.qualeren.sdk.search.internal.SearchItem
import com.qualeren.sdk.search.internal.SearchItem.EmptyItem
import com.qualeren.sdk.search.internal.SearchItem.ResultItem
import com.qualeren.sdk.search.internal.SearchListAdapter
import com.qualeren.sdk.search.internal.SearchWidgetController
import com.qualeren.sdk.search.internal.SearchWidgetLayout
import com.qualeren.sdk.search.internal.SuggestionListLayout
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker
import com.qualeren.sdk.search.internal.recents.RecentSearchesController
import com.qualeren.sdk.search.internal.state.SearchWidgetState
import com.qualeren.sdk.search.internal.state.SearchWidgetState.AdsState
import com.qualeren.sdk.search.internal.state.SearchWidgetState.QuickLinksState
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.viewholder.ViewHolderHelper
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel
import com.jalbedor.keyboard.R
import di.modules.AppComponents
import keyboard.Editor
import app.keyboard.ui2.KeyboardViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import app.ads2.NativeAdContainer
import app.nimbus.NimbusAdvertView
import app.themes2.backgroundColor
import ui.ads.setAdFailedListener

/**
 * Search view showing results, quick links, recent searches and ads inside the keyboard.
 */
@SuppressLint("ClickableViewAccessibility")
@Keep
class MochaSearchWidget @JvmOverloads constructor(
    context: Context,
    editor: Editor? = null,
    keyboardViews: KeyboardViews? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with attachToParent true adds binding.root as a child of this FrameLayout during
     * construction, before the init block runs.
     */
    private val binding: MochaSearchWidgetBinding =
        MochaSearchWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy because styles is lateinit and only assigned in init. The first access at the adapter
     * assignment in init comes after styles is set; any earlier access would throw
     * UninitializedPropertyAccessException.
     */
    private val itemsAdapter: SearchListAdapter by lazy { SearchListAdapter(styles) }
    private val heightCalculator: SearchWidgetLayout = SearchWidgetLayout(this, editor)

    /**
     * These lateinit fields are all assigned from the SearchComponent in init, so reading one
     * before that block throws.
     */
    internal lateinit var controller: SearchWidgetController

    internal lateinit var viewModel: SearchWidgetViewModel

    internal lateinit var searchImpressions: ImpressionCounts

    /**
     * Two separate trackers are kept: one follows the results list and the other the quick-links
     * strip, so resetting one leaves the other's tracking alone.
     */
    internal lateinit var searchImpressionTracker: ImpressionTracker
    internal lateinit var quickLinksImpressionTracker: ImpressionTracker

    internal lateinit var viewHolderHelper: ViewHolderHelper

    internal lateinit var styles: SearchTheme

    /**
     * A var because onDetachedFromWindow cancels this scope and swaps in a fresh one; a cancelled
     * scope cannot launch the next attach's collectors.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Holds the last menu opened from the cog so detaching can dismiss it.
     */
    private var livePopupMenu: PopupMenu? = null

    /**
     * Hides the widget, navigates to ScreenNavigation and tells the editor search closed; a null
     * keyboardViews or editor skips its step. It runs when the collapse animation ends and is also
     * posted from init.
     */
    private val closeSearchWidgetForPrivateSearch: () -> Unit = {
        visibility = GONE
        keyboardViews?.navigate(ScreenNavigation(context, editor, keyboardViews), true)
        editor?.onSearchClosed()
    }

    /**
     * The update listener casts animatedValue to Int, so whoever starts this animator must give it
     * int values. Because ValueAnimator.cancel also calls onAnimationEnd, a cancelled collapse
     * still closes the widget.
     */
    @JvmField val searchWidgetCollapseAnimator = ValueAnimator().apply {
        duration = resources.getInteger(R.integer.mocha_suggestions_anim_duration).toLong()
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) = closeSearchWidgetForPrivateSearch()
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    /**
     * Each click builds a new popup anchored to the clicked view at Gravity.END and stores it in
     * livePopupMenu, replacing the previous reference.
     */
    private val mochaSettingsCogwheelOnClickListener = { view: View ->
        livePopupMenu = PopupMenu(
            context, view, Gravity.END, 0,
            R.style.Mocha_PopupMenu,
        )
            .apply {
                menuInflater.inflate(R.menu.personalised_search_settings, menu)
                setOnMenuItemClickListener(PersonalisedSearchMenuListener(this@MochaSearchWidget))
                show()
            }
        Unit
    }

    /**
     * Removing every child leaves the ad slot empty for the next render or after detach.
     */
    private fun destroyAds() {
        binding.mochaAdsContainer.children.firstOrNull()
        binding.mochaAdsContainer.removeAllViews()
    }

    /**
     * Example: nativeAdVisible false and advertVisible true makes the slot visible and adds a
     * NimbusAdvertView. The bottom container is only ever set visible here, never hidden.
     */
    private fun renderAdsState(state: AdsState) {
        AppLogger.log("ads state - $state")
        val shouldDisplayAds = state.nativeAdVisible || state.advertVisible
        binding.mochaAdsContainer.visibility = if (shouldDisplayAds) VISIBLE else GONE
        if (shouldDisplayAds) {
            binding.mochaBottomContainer.visibility = VISIBLE
        }
        // Each visible emission replaces the ad view. A native ad takes precedence when both flags
        // are set.
        if (shouldDisplayAds) {
            destroyAds()
            val adsView = if (state.nativeAdVisible) {
                NativeAdContainer(context)
            } else {
                NimbusAdvertView(context).apply {
                    // An ad load failure is reported back to the controller.
                    setAdFailedListener { controller.adFailed() }
                }
            }
            binding.mochaAdsContainer.addView(
                adsView,
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
            )
        } else {
            destroyAds()
        }
    }

    /**
     * Returns the tracker's result for a shown strip, or null while loading, because the let is
     * skipped on a null target.
     */
    private fun renderQuickLinksState(state: QuickLinksState): Unit? {
        AppLogger.log("ql state = $state")
        val shouldDisplayQuickLinks = state.status == QuickLinksState.State.INTERNET_CONNECTED
        binding.mochaQuickLinksHorizontalList.visibility = if (shouldDisplayQuickLinks) VISIBLE else GONE
        if (shouldDisplayQuickLinks) {
            binding.mochaBottomContainer.visibility = VISIBLE
        }

        // Used as an expression, this when must be exhaustive, so a new enum constant needs a
        // branch here and in the tracking choice below.
        quickLinksAdapter.type = when (state.status) {
            QuickLinksState.State.INTERNET_CONNECTED -> QuickLinkAdapter.Type.HORIZONTAL_SCROLL
            QuickLinksState.State.DATA_LOADING -> QuickLinkAdapter.Type.DATA_LOADING
        }
        // The adapter's type changed, so existing holders are rebound with it.
        quickLinksAdapter.notifyDataSetChanged()

        // The scroll runs in the submitList commit callback, after the new list is applied.
        val refreshQuickLinksDefaultState = {
            quickLinksAdapter.submitList(state.items) {
                binding.mochaQuickLinksHorizontalList.scrollToPosition(0)
            }
        }

        // Impressions are only tracked while the horizontal list is shown
        val quickLinksToTrack = when (state.status) {
            QuickLinksState.State.INTERNET_CONNECTED -> binding.mochaQuickLinksHorizontalList
            QuickLinksState.State.DATA_LOADING -> null
        }

        refreshQuickLinksDefaultState()

        // Resetting before tracking keeps counts from the previous state from carrying over; in
        // DATA_LOADING the tracker stays reset and untracked.
        quickLinksImpressionTracker.reset()
        return quickLinksToTrack?.let {
            quickLinksImpressionTracker.track(it, listOf(ImpressionCounts.Type.Quicklink))
        }
    }

    /**
     * Runs on every emission, unlike the quick-links and ads renderers.
     */
    private fun renderState(state: SearchWidgetState) {
        AppLogger.log("renderState")
        val quickLinksUiState = state.quickLinks
        val areResultsVisible = state.resultsVisible
        val results = state.results
        val isRecentSearchesVisible = state.recentSearchesVisible
        val recentSearches = state.recentSearches
        val showMochaHeader = state.searchLabelVisible

        AppLogger.log("\tquick links. display? ${quickLinksUiState.status}")
        quickLinksUiState.items.forEach {
            AppLogger.log("\t\t$it")
        }

        AppLogger.log("\tresults. display? $areResultsVisible")
        results.forEach {
            AppLogger.log("\t\t$it")
        }

        binding.mochaSearchLabel.isVisible = showMochaHeader

        // isInvisible keeps the list measured and laid out, so its height is still available to
        // pruneToFit while results are hidden.
        binding.mochaRecyclerView.isInvisible = !areResultsVisible
        binding.mochaLogo.isVisible = areResultsVisible
        binding.mochaLogoLabel.isVisible = areResultsVisible

        itemsAdapter.submitList(
            with(recyclerViewHelper) {
                // The height is read when the state arrives. If it is still 0 before the first
                // layout, every item with a positive height is pruned.
                val visibleHeight = binding.mochaRecyclerView.height

                return@with results.pruneToFit(visibleHeight)
            },
        ) {
            binding.mochaRecyclerView.scrollToPosition(0)
        }

        // The first call here creates the lazy recents controller.
        recentsController.setVisibilityAndItems(isRecentSearchesVisible, recentSearches)
    }

    // Drops items from the end until the list fits the height; suggestions beyond three go first
    private fun List<SearchItem>.pruneToFit(height: Int): MutableList<SearchItem> {
        // Example with suggestion rows of 40 and one product of 100: five suggestions plus the
        // product total 300 against a height of 220. Two suggestions are removed (260, then 220),
        // and the loop stops with three suggestions. A negative height on an empty list hits the
        // break.
        fun List<SearchItem>.totalHeight(): Int = sumOf { heightOf(it) }

        val items = toMutableList()

        while (items.totalHeight() > height) {
            val suggestionCount = items.count { it is ResultItem && it.result is Suggestion }

            if (suggestionCount > 3) {
                items.remove(items.lastOrNull { it is ResultItem && it.result is Suggestion })
            } else if (items.isNotEmpty()) {
                items.removeAt(items.size - 1)
            } else {
                break
            }
        }

        // A trailing EmptyItem is dropped even when everything fit.
        if (items.lastOrNull() is EmptyItem) {
            items.removeAt(items.size - 1)
        }

        return items
    }

    /**
     * Assigned in init; heightOf reads it, so it must be set before any state renders.
     */
    private val recyclerViewHelper: SuggestionListLayout

    /**
     * An EmptyItem counts its top padding, height and bottom padding. A ResultItem whose result is
     * none of the three known types, or any other item, throws MochaSdkException.
     */
    private fun heightOf(item: SearchItem): Int {
        return when ((item as? ResultItem)?.result) {
            is Suggestion -> recyclerViewHelper.suggestionHeight
            is Brand -> recyclerViewHelper.brandHeight
            is Product -> recyclerViewHelper.productHeight
            else -> {
                if (item is EmptyItem) {
                    recyclerViewHelper.emptyItemPaddingTop +
                        recyclerViewHelper.emptyItemHeight +
                        recyclerViewHelper.emptyItemPaddingBottom
                } else {
                    throw MochaSdkException("Unknown height for result type: $item")
                }
            }
        }
    }

    /**
     * LayerDrawable draws its array in order: theme colour at the bottom, the optional black dim
     * layer next, and the rounded background on top. A null dim preference counts as false.
     */
    private fun applyTheme(): MochaSearchWidgetBinding = binding.apply {
        val dimBackground = styles.preferences.dimBackground.get() ?: false
        root.background = LayerDrawable(
            if (dimBackground) {
                arrayOf<Drawable>(
                    ColorDrawable(styles.theme.currentTheme().backgroundColor()),
                    ColorDrawable(Color.BLACK.colorWithAlpha(90)),
                    styles.roundedBackground,
                )
            } else {
                arrayOf<Drawable>(
                    ColorDrawable(styles.theme.currentTheme().backgroundColor()),
                    styles.roundedBackground,
                )
            },
        )
        mochaSearchLabel.setTextColor(styles.getTintColor())
    }

    /**
     * Lazy because it needs styles, searchImpressions and viewModel, which are only set in init.
     */
    private val recentsController by lazy {
        RecentSearchesController(
            binding = binding.recentSearches,
            styles = styles,
            searchImpressions = searchImpressions,
            onRemoved = RecentSearchRemovedHandler(viewModel),
            onSelected = RecentSearchClickHandler(viewModel),
        )
    }

    /**
     * First created when init assigns it to the horizontal list, which is after styles,
     * viewHolderHelper and viewModel are set.
     */
    private val quickLinksAdapter: QuickLinkAdapter by lazy {
        QuickLinkAdapter(
            styles = styles,
            viewHolderHelper = viewHolderHelper,
            onLinkClick = QuickLinkClickHandler(viewModel),
            onLinkShown = QuickLinkImpressionHandler(viewModel),
        )
    }

    /**
     * All three collectors share scope. distinctUntilChanged means the ad view is rebuilt only
     * when the ads slice actually changes, not on every state emission.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        controller.state.map { it.quickLinks }
            .distinctUntilChanged()
            .onEach(this::renderQuickLinksState)
            .launchIn(scope)

        controller.state.map { it.ads }
            .distinctUntilChanged()
            .onEach(this::renderAdsState)
            .launchIn(scope)

        controller.state
            .onEach(this::renderState)
            .launchIn(scope)

        controller.onAttached()

        // The results list is tracked for products, suggestions and brands, while quick links use
        // their own tracker.
        searchImpressionTracker.track(
            binding.mochaRecyclerView,
            listOf(
                ImpressionCounts.Type.Product,
                ImpressionCounts.Type.Suggestion,
                ImpressionCounts.Type.Brand,
            ),
        )
    }

    /**
     * Teardown dismisses any open menu, detaches the controller, resets both trackers and empties
     * the ad slot before the scope is cancelled.
     */
    override fun onDetachedFromWindow() {
        livePopupMenu?.dismiss()

        controller.onDetached()

        searchImpressionTracker.reset()
        quickLinksImpressionTracker.reset()

        destroyAds()

        // Cancelling the SupervisorJob stops the three collectors; the replacement scope is used
        // by the next onAttachedToWindow.
        scope.coroutineContext.cancel()
        scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        super.onDetachedFromWindow()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // Skipped while the collapse animator runs, so a layout pass does not overwrite the
        // animated height.
        if (changed && !searchWidgetCollapseAnimator.isRunning) {
            binding.root.apply {
                layoutParams.height = with(heightCalculator) {
                    // Inside this block, view is heightCalculator's view, and the local top
                    // shadows the onLayout parameter. Example: window y 600, view.top 0 and height
                    // 800 give a bottom of 1400, from which the offset is subtracted.
                    val arr = intArrayOf(0, 0)
                    view.getLocationInWindow(arr)

                    val y = arr[1]
                    val top = view.top + y
                    val bottom = top + view.height

                    // Samsung Internet uses its own offset
                    bottom - (if ((editor?.currentInputEditorInfo()?.packageName ?: "") == "com.sec.android.app.sbrowser") {
                        heightForSamsungBrowser
                    } else {
                        heightForGbor
                    })
                }

                requestLayout()
            }
        }
    }

    /**
     * Runs after the property initializers above, so binding and heightCalculator already exist.
     * The cast throws ClassCastException if the component is not a SearchComponent.
     */
    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setWillNotDraw(false)

        with(AppComponents.searchWidget as SearchComponent) {
            controller = controllerProvider.get()
            this@MochaSearchWidget.viewModel = viewModelProvider.get()
            searchImpressions = impressionsProvider.get()
            searchImpressionTracker = module.provideImpressionTracker(impressionsProvider.get())
            quickLinksImpressionTracker = module.provideImpressionTracker(impressionsProvider.get())
            this@MochaSearchWidget.viewHolderHelper = viewHolderHelperProvider.get()

            styles = SearchTheme(
                component.getImageLoader(),
                preferences,
                component.getContext(),
            )
        }

        // Posting defers the close to the view's message queue, after construction finishes.
        if (viewModel.isPersonalisedSearchEnabled()) {
            post {
                closeSearchWidgetForPrivateSearch()
            }
        }

        val ime = viewModel.dependencies.analytics.imeRepository.imeContext
        // Visible only when the current package is in the supported set and personalised search is
        // off.
        visibility = if (ime.supportedPackages.contains(ime.currentPackage) && !viewModel.isPersonalisedSearchEnabled()) {
            VISIBLE
        } else {
            GONE
        }

        // Needs styles, which is assigned just above.
        applyTheme()

        // Must precede any render, since pruneToFit and heightOf read these row heights.
        recyclerViewHelper = SuggestionListLayout(context, binding.mochaRecyclerView)

        binding.mochaRecyclerView.adapter = itemsAdapter
        binding.mochaQuickLinksHorizontalList.adapter = quickLinksAdapter

        binding.mochaSettingsCogwheel.apply {
            // Tints the cog with the theme tint at alpha 50 using SRC_ATOP.
            colorFilter = PorterDuffColorFilter(
                styles.getTintColor().colorWithAlpha(50),
                PorterDuff.Mode.SRC_ATOP,
            )
            setOnClickListener(mochaSettingsCogwheelOnClickListener)
        }
    }

    /** The view model, under the JVM name the merged Java menu listener (SearchMenuClickListener) calls. */
    @JvmName("getViewModel\$keyboard_sdk_release")
    internal fun viewModelForListeners(): SearchWidgetViewModel = viewModel

    companion object {
        /** One frame of a height animation of [widget] (ToolbarHeightAnimatorListener kind 0): the animated height in pixels. */
        fun applyAnimatedValue(widget: MochaSearchWidget, animator: ValueAnimator) {
            // Does the same per-frame work as the collapse animator's update listener, without its
            // end listener.
            widget.layoutParams.height = animator.animatedValue as Int
            widget.requestLayout()
        }
    }
}
