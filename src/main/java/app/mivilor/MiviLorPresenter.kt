/*
 * Presents a filterable feed of social posts inside the keyboard and inserts or shares a post's
 * link when one is tapped. onRelease registers the key and lifecycle listeners, creates the view
 * and calls loadItems, which fetches entries on the main scope and hands them to applyItems.
 * applyItems builds the items, gives each source one shared filter chip and selects a default
 * chip, then showFilteredItems adds advert slots and pushes the list to the view. A connectivity
 * subscription reloads after a failed load, and onPress undoes the setup and clears the cached
 * list, selection and pending state.
 */
package app.mivilor

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.Html
import android.text.InputType
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.core.text.HtmlCompat
import com.qualeren.sdk.MochaSdk
import device.isNetworkAvailable
import app.search.ErrorPresenter
import feed.ItemType
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.SizeChangedRegistry
import app.keyboard.ui2.ToolbarButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.network.NetworkMonitor
import app.mivilor.MiviLor.MiviLorFilter
import app.mivilor.MiviLor.MiviLorFilterView
import app.mivilor.MiviLor.MiviLorItem
import app.mivilor.MiviLor.MiviLorView
import app.mivilor.MiviLorSource.MiviLorEntry
import app.util.ComponentProvider
import app.util.LinkOpener
import app.util.NetworkUnavailableException
import app.util.RelativeDateFormatter

/**
 * repo, button and infoItemData are lateinit, so setSource, attachButton and showInfo must all run
 * before onRelease reads them.
 */
class MiviLorPresenter(
    private val errorPresenter: ErrorPresenter,
    private val schedulers: ComponentProvider,
    private val viewProvider: Provider<MiviLorView>,
    private val linkNavigator: LinkOpener,
    private val networkObserver: NetworkMonitor,
    private val lifecycleOwner: LifecycleObserverRegistry,
    private val viewsHandler: KeyboardViews,
    private val humanDateFormatter: RelativeDateFormatter,
    private val context: Context,
    private val keysHandler: SizeChangedRegistry,
    private val navigator: Navigator,
    private val analytics: AnalyticsBackend,
    private val editor: KeyboardEditor,
    private val keyboardAnalytics: AnalyticsTracker,
) : MiviLor.MiviLorPresenter, KeyboardLifecycle {
    /**
     * Created on first use; it holds only the info_item_show_count counter, read and written by
     * applyItems and onStop2.
     */
    private val prefs by lazy { context.getSharedPreferences("mocha_social_hub_prefs", Context.MODE_PRIVATE) }

    /**
     * Recreated in every onRelease and cleared in onPress, so onPress before the first onRelease
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Set in onRelease and nulled in onPress; every view call goes through ?. so it does nothing
     * while detached.
     */
    private var view: MiviLorView? = null
    /**
     * The item last passed to reportItem; loadMore, onRefresh and onSharePlayerRequested act on
     * it.
     */
    private var selectedItem: MiviLorItem? = null
    /**
     * Set by refreshItems, onRefresh and offline reportItem; while true, onKeyPressed consumes the
     * back key.
     */
    private var playRequested: Boolean = false
    /**
     * Maps each item to its source's shared chip; items whose type has no filter are absent, so
     * they only appear under ALL.
     */
    private var filterItemMap: LinkedHashMap<MiviLorItem, MiviLorFilterView>? = null
    private var selectedFilter: MiviLorFilterView? = null
    /**
     * The unfiltered list from the last load, without advert slots; selectFilter filters from it.
     */
    private var items: ArrayList<MiviLorItem>? = null
    /**
     * True only when more than one chip survives; reset to false at the start of each load.
     */
    private var hasFilters = false
    private lateinit var repo: MiviLorSource
    private lateinit var button: ToolbarButton

    private lateinit var infoItemData: MiviLorInfo
    private var infoCardVisible: Boolean = false
    private var screenInfo: AnalyticsScreen? = null

    enum class LoadState {
        NONE, LOADING, FAILED, LOADED
    }

    companion object {
        // The failed states the network handler reloads after (the presenter keeps one: FAILED).
        internal val LOAD_STATE_ERROR = LoadState.FAILED
        internal val LOAD_STATE_EMPTY_ERROR = LoadState.FAILED
    }

    /**
     * Only FAILED is tested, by the connectivity subscription; onPress resets it to NONE.
     */
    internal var loadState = LoadState.NONE
    /**
     * onPress cancels only the children, so the scope stays usable for the next onRelease.
     */
    private val scope = MainScope()

    internal fun loadItems() {
        // Cleared before the fetch, so onStart2 passes false to setRefreshing while a load is
        // pending.
        hasFilters = false
        loadState = LoadState.LOADING
        view?.showError()
        // This runs on MainScope, so loadState and the view are only touched on the main thread.
        // onPress cancels the jobs running in this scope.
        scope.launch {
            try {
                val data = repo.fetchItems()
                loadState = LoadState.LOADED
                applyItems(data)
            } catch (e: NetworkUnavailableException) {
                loadState = LoadState.FAILED
                view?.hideLoading()
            } catch (e: Exception) {
                loadState = LoadState.FAILED
                view?.showLoading()
            }
        }
    }

    /**
     * Turns fetched entries into items and chips, selects the default chip, counts the info card,
     * shows the list and logs the screen.
     */
    private fun applyItems(data: List<MiviLorEntry>) {
        val filterMap = linkedMapOf<MiviLorFilter, MiviLorFilterView>()
        val createdItems = ArrayList<MiviLorItem>()
        val createdItemsMap = LinkedHashMap<MiviLorItem, MiviLorFilterView>()

        for (entry in data) {
            val formattedDate = humanDateFormatter.formatRelative(entry.date)

            val filter: MiviLorFilter?
            val newItem = when (entry) {
                is MiviLorEntry.MiviLorTypedEntry -> {
                    // Item types without a case here give a null filter; the item is still listed
                    // but gets no chip.
                    filter = when (entry.type) {
                        ItemType.TWITTER -> MiviLorFilter.TWITTER
                        ItemType.FACEBOOK -> MiviLorFilter.FACEBOOK
                        ItemType.INSTAGRAM -> MiviLorFilter.INSTAGRAM
                        ItemType.RSS -> MiviLorFilter.RSS
                        ItemType.TIKTOK -> MiviLorFilter.TIKTOK
                        else -> null
                    }
                    MiviLorItem(entry.type, entry.title.orEmpty(), entry.url, entry.imageUrl, formattedDate)
                }
                is MiviLorEntry.YoutubeEntry -> {
                    filter = MiviLorFilter.YOUTUBE
                    @Suppress("DEPRECATION") MiviLorItem(
                        ItemType.YOUTUBE, (
                            if (SDK_INT >= Build.VERSION_CODES.N) {
                                // YouTube titles are HTML-decoded, using the legacy-mode flag on
                                // Android N and later; toString drops any spans. Only this branch
                                // passes videoId.
                                Html.fromHtml(entry.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            } else {
                                Html.fromHtml(entry.title)
                            }
                            ).toString(), entry.url, entry.imageUrl, formattedDate, entry.videoId
                    )
                }
                is MiviLorEntry.LinkEntry -> {
                    // Every LinkEntry is shown as a Twitch item.
                    filter = MiviLorFilter.TWITCH
                    MiviLorItem(ItemType.TWITCH, entry.title.orEmpty(), entry.url, entry.imageUrl, formattedDate)
                }
            }

            createdItems.add(newItem)

            if (filter != null) {
                // getOrPut gives all items of one source the same MiviLorFilterView instance.
                // selectFilter matches items against that instance, so a fresh view per item would
                // make the filter select nothing.
                val view = filterMap.getOrPut(filter) { MiviLorFilterView(filter) }
                createdItemsMap[newItem] = view
            }
        }

        // One entry per source present, because getOrPut made one view per filter; for example,
        // Twitter plus RSS items give two entries, and ALL then makes three.
        val filters = createdItemsMap.values.associateBy { it.filter }.toMutableMap()
        // The "all" filter is offered when there are several sources or none at all
        if (filters.size > 1 || filters.isEmpty()) {
            filters[MiviLorFilter.ALL] = MiviLorFilterView(MiviLorFilter.ALL)
        }

        // Orders the filters by MiviLor.filterList and drops any that have no items.
        val enabledFilters = MiviLor.filterList.mapNotNull(filters::get)

        filterItemMap = createdItemsMap
        items = createdItems
        hasFilters = enabledFilters.size > 1

        // Never null: the map either holds ALL or has exactly one entry, so a single-source load
        // selects that source's chip.
        val filter = filters[MiviLorFilter.ALL] ?: filters.values.firstOrNull()

        // The chip from the previous load is deselected and redrawn before the new one is marked.
        selectedFilter?.apply {
            selected = false

            invalidate(14)
        }

        if (filter != null) {
            filter.selected = true
            filter.invalidate(14)
        }

        selectedFilter = filter

        // The info card is shown on the first three loads only
        val shownCount = prefs.getInt("info_item_show_count", 0)
        infoCardVisible = shownCount < 3

        if (infoCardVisible) {
            // Counts each load while the card is visible; onStop2 jumps the counter straight to 3.
            prefs.edit().putInt("info_item_show_count", shownCount + 1).apply()
        }

        // Shows the whole list; a non-ALL default only occurs when there is a single source.
        selectedFilter?.let { showFilteredItems(it, createdItems) }
        if (hasFilters) {
            view?.appendItems(ArrayList(enabledFilters))
        }

        val filterName = selectedFilter?.filter?.queryName
        // The local val shadows the property so the smart cast works; other button types set no
        // screenInfo, so later tap events are skipped.
        when (val button = button) {
            is MiviLorButton -> {
                val screen = when {
                    // A button with one filter names the screen after that filter in lower case
                    // with no type; otherwise the screen is social_hub, typed by the selected
                    // chip's query name.
                    button.filters.size == 1 -> {
                        AnalyticsScreen(button.filters.first().name.lowercase(), null)
                    }

                    else -> {
                        AnalyticsScreen("social_hub", filterName ?: "social_hub")
                    }
                }

                analytics.logEvent(
                    AnalyticsEvent("ui_screen_shown", 4).apply {
                        putString("name", screen.screenName)
                        screen.screenType?.let {
                            putString("type", it)
                        }
                    }
                )

                screenInfo = screen
            }
        }
    }

    /**
     * Adds advert slots to the given list and hands it to the view with the info-card flag.
     */
    private fun showFilteredItems(
        filter: MiviLorFilterView,
        list: List<MiviLorItem>,
    ) {
        val selectedFilter = filter.filter
        val all = selectedFilter == MiviLorFilter.ALL
        // For example, with chips present and TWITTER selected this is false even while the card
        // is still visible.
        val showInfo = infoCardVisible && (!hasFilters || (all && filter.selected))

        var items = list

        // The advert config is read again on every call, so SDK changes apply on the next refresh.
        val advert = MochaSdk.Adverts().miviLorListAdvert

        if (advert != null) {
            val placementStart = advert.placementStart ?: 0
            val placementStep = advert.placementStep ?: 0
            // The advert slot itself counts as a position in the cycle.
            val itemStep = placementStep + 1

            // Advert slots go at the start position and then after every step items
            if (placementStart > 0 || placementStep > 0) {
                val nextItems: ArrayList<MiviLorItem> = ArrayList()

                var index = 0
                for (item in list) {
                    // Positions count the output list: with start 2 and step 3, items A to F
                    // become A B ad C D E ad F. Adverts only go before an item, so a list shorter
                    // than the start gets none.
                    if (index == placementStart || (placementStep > 0 && index > placementStart && (index - placementStart) % itemStep == 0)) {
                        // A placeholder with ADVERT type and empty text; the view decides how to
                        // render it.
                        nextItems += MiviLorItem(ItemType.ADVERT, "", "", null, "")
                        index++
                    }

                    nextItems += item
                    index++
                }

                items = nextItems
            }
        }

        view?.showItems(items, hasFilters, showInfo)
    }

    /**
     * Logs the tap against the old screen, logs the new screen, moves the selection and shows the
     * matching items.
     */
    override fun selectFilter(filter: MiviLorFilterView) {
        val selectedFilter = filter.filter

        screenInfo?.let {
            analytics.logEvent(AnalyticsEvent.buttonTapped(text = selectedFilter.queryName, screen = it))
        }

        val screen = AnalyticsScreen("social_hub", selectedFilter.queryName)
        analytics.logEvent(
            AnalyticsEvent("ui_screen_shown", 4).apply {
                putString("name", screen.screenName)
                screen.screenType?.let {
                    putString("type", it)
                }
            }
        )
        screenInfo = screen

        this.selectedFilter?.apply {
            selected = false
            invalidate(14)
        }
        filter.selected = true
        filter.invalidate(14)
        this.selectedFilter = filter

        val items = when (selectedFilter) {
            MiviLorFilter.ALL -> {
                items
            }

            else -> {
                val filterItemMap = filterItemMap
                items?.let { allItems ->
                    allItems.filter {
                        // Compares against the shared chip from getOrPut; with a null map nothing
                        // matches and the list is empty.
                        filterItemMap?.get(it) == filter
                    }
                }
            }
        } ?: return

        showFilteredItems(filter, items)
    }

    /**
     * Drops any pending item selection; the back key does the same offline.
     */
    override fun onStart2() {
        selectedItem = null
        playRequested = false
        view?.setRefreshing(hasFilters)
    }

    override fun onStart() {}

    /**
     * Closes the info card; it does nothing until a load has set both the list and a chip.
     */
    override fun onStop2() {
        val items = items ?: return
        val filter = selectedFilter ?: return

        screenInfo?.let {
            analytics.logEvent(
                AnalyticsEvent.buttonTapped(
                    text = "close info card", screen = it
                )
            )
        }

        infoCardVisible = false

        // Writing 3 makes applyItems' shownCount < 3 test fail on every later load.
        prefs.edit().putInt("info_item_show_count", 3).apply()

        showFilteredItems(filter, items)
    }

    override fun onStop() {}

    override fun onResume() {}

    override fun onPause() {}

    /**
     * Reverses onRelease and drops the cached list, mapping and pending item.
     */
    override fun onPress() {
        keysHandler.removeSizeChangedListener(this::onKeyPressed)
        lifecycleOwner.removeLifecycleObserver(this)
        button.setEnabled(false)
        view?.showEmpty()
        view = null
        // Disposes the connectivity subscription, so a reconnect no longer calls loadItems.
        compositeDisposable.clear()
        viewsHandler.reset()
        loadState = LoadState.NONE
        selectedItem = null
        playRequested = false
        filterItemMap = null
        items = null
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Logs a share tap, then types the link into the field when it accepts newlines, or else
     * shares it.
     */
    override fun openItemAt(item: MiviLorItem, order: Int) {
        val screen = screenInfo
        val url = item.url

        if (screen != null) {
            analytics.logEvent(
                AnalyticsEvent.buttonTapped(
                    text = "share", screen = screen,
                    extra = url, order = order
                )
            )
        }

        // Plain or message text fields whose action is unspecified, none, done or send
        fun isNewlineSupported(): Boolean {
            // Without editorInfo the type is 0, the class check fails and the link is shared
            // instead.
            val inputType = editor.editorInfo?.inputType ?: 0
            if ((inputType and InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) {
                return false
            }
            val variation = inputType and InputType.TYPE_MASK_VARIATION
            val imeAction = editor.editorInfo?.imeOptions?.and(EditorInfo.IME_MASK_ACTION)

            return (variation == InputType.TYPE_TEXT_VARIATION_NORMAL ||
                variation == InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE ||
                variation == InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE) &&
                (imeAction == EditorInfo.IME_ACTION_UNSPECIFIED ||
                    imeAction == EditorInfo.IME_ACTION_NONE ||
                    imeAction == EditorInfo.IME_ACTION_DONE ||
                    imeAction == EditorInfo.IME_ACTION_SEND)
        }

        if (isNewlineSupported()) {
            // A newline separates the link from existing text; an empty field gets only the URL.
            if (editor.text.isEmpty()) {
                editor.commitText(url)
            } else {
                editor.commitText("\n" + url)
            }
        } else {
            // The URL is passed as both arguments.
            linkNavigator.shareText(url, url)
        }

        // Runs on both the insert path and the share path.
        keyboardAnalytics.setSearchQuery("shlink_inserted_count")
    }

    /**
     * Marks a play request as pending and tells the view.
     */
    override fun refreshItems() {
        playRequested = true
        view?.hideError()
    }

    override fun attachButton(button: ToolbarButton) {
        this.button = button
    }

    /**
     * Registered as a size-changed listener; it returns true only for BACK while a play request is
     * pending. Online it clears the request and the items; offline it resets the state as onStart2
     * does.
     */
    fun onKeyPressed(keyCode: Int, @Suppress("UNUSED_PARAMETER") metaState: Int): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                when {
                    playRequested -> {
                        when {
                            context.isNetworkAvailable() -> {
                                playRequested = false
                                view?.clearItems()
                            }
                            else -> {
                                selectedItem = null
                                playRequested = false
                                view?.setRefreshing(hasFilters)
                            }
                        }

                        return true
                    }

                    else ->
                        return false
                }
            }

            else ->
                return false
        }
    }

    /**
     * Needs setSource, attachButton and showInfo to have run first.
     */
    override fun onRelease() {
        keysHandler.addSizeChangedListener(this::onKeyPressed)
        lifecycleOwner.addLifecycleObserver(this)
        button.setEnabled(true)
        compositeDisposable = CompositeDisposable()
        // A fresh view is taken from the provider on each attach.
        val view = viewProvider.get().apply {
            setInfo(infoItemData)
            setPresenter(this@MiviLorPresenter)
            refresh()
        }
        this.view = view
        loadItems()

        // Reloads only on Available while FAILED, so a load that is running or done is not
        // restarted; an error goes to errorPresenter and ends the subscription.
        val networkObserver = networkObserver.observeConnectivity()
            .observeOn(schedulers.component())
            .subscribe(
                { isConnected ->
                    if (isConnected == NetworkMonitor.NetworkEvent.Available && loadState == LoadState.FAILED) {
                        loadItems()
                    }
                },
                errorPresenter::showError,
            )

        compositeDisposable.add(networkObserver)
    }

    /**
     * Logs a play tap, remembers the item and opens it; online the list is cleared, offline a
     * request is marked pending.
     */
    override fun reportItem(item: MiviLorItem, order: Int) {
        screenInfo?.let { screen ->
            analytics.logEvent(
                AnalyticsEvent.buttonTapped(
                    text = "play", screen = screen,
                    extra = item.url, order = order
                )
            )
        }

        selectedItem = item
        view?.let { view ->
            view.openItem(item)
            when {
                context.isNetworkAvailable() -> {
                    view.clearItems()
                }
                else -> {
                    playRequested = true
                    view.hideError()
                }
            }
        }
    }

    /**
     * Logs a read_more tap and opens the item's URL.
     */
    override fun shareItem(item: MiviLorItem, order: Int) {
        val screen = screenInfo
        val url = item.url

        if (screen != null) {
            analytics.logEvent(
                AnalyticsEvent.buttonTapped(
                    text = "read_more", screen = screen,
                    extra = url, order = order
                )
            )
        }

        linkNavigator.openLink(url)
    }

    /**
     * Opens the last reported item's URL; does nothing if none is selected.
     */
    override fun loadMore() {
        selectedItem?.url?.let {
            linkNavigator.openLink(it)
        }
    }

    /**
     * Stored for the next onRelease, which passes it to the view.
     */
    override fun showInfo(info: MiviLorInfo) {
        infoItemData = info
    }

    override fun onHide() {}
    override fun onDestroy() {}

    override fun onSuspend() {}

    /**
     * Acts only when an item is selected, the device is offline and no request is pending yet.
     */
    override fun onRefresh() {
        if (!playRequested && selectedItem != null && !context.isNetworkAvailable()) {
            playRequested = true
            view?.hideError()
        }
    }

    override fun getAnalytics(): AnalyticsScreen? {
        return screenInfo
    }

    override fun onSharePlayerRequested() {
        val item = selectedItem ?: return
        // The order is the index in the unfiltered list; -1 when the item is missing becomes 0, as
        // does a null list.
        openItemAt(item, items?.indexOf(item)?.coerceAtLeast(0) ?: 0)
    }

    override fun setSource(source: MiviLorSource) {
        repo = source
    }

    /**
     * Opens the given link directly.
     */
    override fun setTitle(link: String) {
        linkNavigator.openLink(link)
    }
}
