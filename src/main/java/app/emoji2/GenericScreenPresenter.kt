/*
 * Runs a keyboard screen that shows a row of sections, a search field and an item list, while
 * subclasses supply the data through the abstract Rx and suspend methods. onOpen saves the toolbar
 * state, attaches a view, loads sections and registers observers, and onClose undoes each of
 * these, so onOpen must run first. Typing reaches onSearchTextChanged through the editor's text
 * listener. That method either restores the cached results or launches one coroutine search whose
 * results, plus an optional footer item, fill the list. Tapping an item runs the subclass's select
 * Completable and then resets the navigator.
 */
package app.emoji2

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import util.DeviceUtils
import analytics.AnalyticsScreen
import app.browser.screen.BrowserObserver
import app.browser.screen.SubscriptionSet
import app.keyboard.di.KeyboardPresenter
import app.keyboard.ui.KeyboardDrawables
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.Toolbar2
import app.search.ErrorPresenter
import app.util.ComponentProvider
import javax.inject.Provider
import catalog.NamedItem
import catalog.SectionHeader
import catalog.SelectableItem
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.themes2.iconColor
import catalog.setSelected

/**
 * RV is the element type that searchResults returns, and mapSearchResults turns it into VV, the
 * type the list and the click callbacks use.
 */
abstract class GenericScreenPresenter<RV, VV, PARAMS>(
    mainDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val toolbar: Toolbar2,
    private val editor: KeyboardEditor,
    private val lifecycleOwner: LifecycleObserverRegistry,
    private val schedulers: ComponentProvider,
    private val navigator: Navigator,
    private val errorPresenter: ErrorPresenter,
    @JvmField protected val viewsHandler: KeyboardViews,
    private val button: ThemesModel<RV, VV, PARAMS>,
    private val styles: KeyboardDrawables,
    private val viewProvider: Provider<out GenericScreenViewHandler<VV, PARAMS>>,
    private val browserPopupLifecycleOwner: () -> SubscriptionSet,
) : KeyboardPresenter<VV, PARAMS>, KeyboardLifecycle, BrowserObserver {

    /**
     * Holds only the newest search, so a keystroke cancels the previous one before its results can
     * replace the list.
     */
    private var searchJob: Job? = null
    /**
     * Created anew in each onOpen and disposed in onClose, so a subscribing method that runs
     * before the first onOpen throws because the property is not yet initialized.
     */
    lateinit var compositeDisposable: CompositeDisposable
    protected var sectionDisposable: Disposable? = null
    /**
     * Restored into the list whenever the query is cleared or becomes shorter than minQueryLength,
     * and when a view is attached.
     */
    protected var results: List<VV>? = null
    protected var selectedSection: SelectableItem? = null
    @JvmField protected var viewHandler: GenericScreenViewHandler<VV, PARAMS>? = null
    var sections: List<SelectableItem>? = null
    protected var sectionsObserver: Disposable? = null
    private var resultsObserver: Disposable? = null
    /**
     * Captured in onOpen and applied again in onClose, which returns the toolbar to what it showed
     * before the screen opened.
     */
    private lateinit var toolbarState: Toolbar2.ToolbarItem
    @JvmField protected var started = false
    @JvmField protected var inputActive = false
    /**
     * The SupervisorJob keeps one failed child from cancelling the scope, and onClose cancels only
     * the children, so the same scope serves the next onOpen.
     */
    protected val scope = CoroutineScope(mainDispatcher + SupervisorJob())
    /**
     * The same instance is set and cleared on the search field, so a later clear removes exactly
     * this listener.
     */
    private val focusListener = SearchFocusListener(this)

    final override fun onKeyboardShown() {
    }

    /**
     * Shows the cached results again and reselects the section that the search had deselected,
     * which reverses what a successful search did.
     */
    final override fun onSearchClearClicked() {
        editor.setComposing("")
        viewHandler?.let {
            it.genericScreenViewHandler.binding.searchEdit.setText(null)
        }
        viewHandler?.let {
            it.genericScreenViewHandler.binding.searchClear.visibility = View.GONE
        }
        results?.let {
            viewHandler?.setItems(it)
        }
        selectedSection?.setSelected(true)
        showContentPreview()
    }

    final override fun onSearchOpened() {
        viewHandler?.getSearchEditText()?.setOnFocusChangeListener(focusListener)
        editor.addTextListener(::onSearchTextChanged)
    }

    final override fun onKeyboardHidden() {
    }

    /**
     * Removing the earlier subscription from the CompositeDisposable also disposes it, so a second
     * tap cancels a selection that is still pending.
     */
    override fun onItemClicked(item: VV) {
        resultsObserver?.let {
            compositeDisposable.remove(it)
        }
        if (inputActive) {
            editor.releaseInput()
        }
        trackButtonTap(item)
        val disposable = createSelectCompletable(item)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ navigator.reset() }, errorPresenter::showErrorMessage)
        compositeDisposable.add(disposable)
        resultsObserver = disposable
    }

    final override fun onListScrolled() {
        viewHandler?.collapse()
        viewHandler?.clearSearchFocus()
    }

    final override fun onSearchClosed() {
        viewHandler?.collapse()
        viewHandler?.clearSearchFocus()
        viewHandler?.getSearchEditText()?.setOnFocusChangeListener(null)
        editor.removeTextListener(::onSearchTextChanged)
    }

    /**
     * The result is applied on the ui scheduler. An empty list changes nothing, and an error
     * closes the screen through showErrorAndReset.
     */
    fun loadSections() {
        val disposable = fetchSections()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ list ->
                if (list.isNotEmpty()) {
                    sections = list
                    viewHandler?.genericScreenViewHandler?.setSections(list)
                    val current = selectedSection
                    var match: SelectableItem? = null
                    // Example: if a SectionHeader was selected before, the first header in the new
                    // list is chosen. If a NamedItem with id 5 was selected, the item with id 5 is
                    // chosen, or else the first item.
                    if (current != null) {
                        // Keep the previous selection if the reloaded sections still contain it
                        match = list.firstOrNull { item ->
                            (current is SectionHeader && item is SectionHeader) ||
                                (current as? NamedItem)?.id == (item as? NamedItem)?.id
                        } ?: list.first()
                    }
                    // match is null only when nothing was selected before, so a first load selects
                    // the first section without dispatching it.
                    if (match == null) {
                        selectSection(list.first(), 0, false)
                    } else {
                        match.setSelected(true)
                        selectedSection = match
                    }
                }
            }, ::showErrorAndReset)
        compositeDisposable.add(disposable)
    }

    private fun showErrorAndReset(error: Throwable) {
        errorPresenter.showErrorMessage(error)
        navigator.reset()
    }

    /**
     * With a minQueryLength of 3, "ab " has length 3 and passes the untrimmed check for setHidden,
     * but its trimmed length is 2, so the preview is shown and no search starts.
     */
    fun onSearchTextChanged(text: CharSequence) {
        searchJob?.cancel()
        val enabled = text.toString().length >= minQueryLength()
        editor.setHidden(10, enabled)
        if (text.isEmpty()) {
            viewHandler?.let {
                it.genericScreenViewHandler.binding.searchClear.visibility = View.GONE
            }
        } else {
            viewHandler?.let {
                it.genericScreenViewHandler.binding.searchClear.visibility = View.VISIBLE
            }
        }
        if (text.trim().length < minQueryLength()) {
            showContentPreview()
            viewHandler?.clearItems()
            results?.let {
                viewHandler?.setItems(it)
            }
            selectedSection?.setSelected(true)
        } else {
            // The section is deselected while results are shown, and it is selected again when the
            // query drops below the minimum length.
            selectedSection?.setSelected(false)
            searchJob = scope.launch {
                val result = runCatching {
                    // Blocks an IO thread until the Single finishes. runCatching also captures the
                    // CancellationException that a newer keystroke causes.
                    withContext(Dispatchers.IO) { searchResults(text).await() }
                }
                result.onSuccess { found ->
                    if (found.isEmpty()) {
                        viewHandler?.let { handler ->
                            val drawable = styles.emptyIcon()
                            val color = styles.theme().iconColor()
                            // The icon color keeps half its alpha: with an alpha of 255, 255 * 50
                            // * 0.01 = 127.5, and toInt() gives 127.
                            handler.showEmptyState(
                                drawable,
                                ColorUtils.setAlphaComponent(color, (Color.alpha(color) * 50 * 0.01f).toInt()),
                            )
                        }
                        viewHandler?.let { handler ->
                            val layout = handler.genericScreenViewHandler
                            layout.contentSwitcher.switchTo(layout.contentContainer, true)
                            layout.contentPreviewList.visibility = View.GONE
                            layout.emptyContentPreview.visibility = View.VISIBLE
                        }
                        viewHandler?.genericScreenViewHandler?.setPreviewItems(emptyList())
                    } else {
                        // A failure to load the footer leaves only the results. A cancellation is
                        // thrown again so that the cancelled search stops there instead of filling
                        // the list.
                        val extras = listOfNotNull(
                            runCatching { loadSearchFooter(text) }
                                .onFailure { if (it is CancellationException) throw it }
                                .getOrNull(),
                        )
                        // The footer, when not null, goes after the mapped results, so the results'
                        // positions start at 0.
                        val items = mapSearchResults(0, found) + extras
                        viewHandler?.let { handler ->
                            handler.clearItems()
                            handler.showContentPreview() // the list again, after a search that found nothing
                            handler.genericScreenViewHandler.setPreviewItems(items)
                            handler.setItems(items)
                        }
                    }
                }
                // A cancelled search ends without a message, and any other failure of the search
                // is shown by errorPresenter.
                val error = result.exceptionOrNull()
                if (error != null && error !is CancellationException) {
                    errorPresenter.showErrorMessage(error)
                }
            }
        }
    }

    /**
     * The scope's children and the search are cancelled first, so no coroutine can write to a view
     * that has already been detached and set to null.
     */
    override fun onClose() {
        scope.coroutineContext.cancelChildren()
        searchJob?.cancel()
        viewHandler?.getSearchEditText()?.setOnFocusChangeListener(null)
        viewHandler?.detach()
        viewHandler = null
        editor.removeTextListener(::onSearchTextChanged)
        viewsHandler.removeContentView()
        // Disposing also ends any pending selection and section load. The next onOpen makes a new
        // CompositeDisposable because a disposed one no longer accepts subscriptions.
        compositeDisposable.dispose()
        results = null
        sections = null
        selectedSection = null
        viewsHandler.restoreKeyboardView()
        toolbar.applyState(toolbarState)
        button.setActive(false)
        started = false
        inputActive = false
        editor.releaseInput()
        lifecycleOwner.removeObserver(this)
        // Passes the same value that onSearchTextChanged passes once a query reaches the minimum
        // length.
        editor.setHidden(10, true)
        browserPopupLifecycleOwner().observers.remove(this)
    }

    /**
     * Disposes the earlier section subscription, scrolls the view to the section's index, and
     * marks only that section as selected. The index is -1 if the section is not in sections.
     */
    open fun selectSection(section: SelectableItem, selectedPosition: Int?, dispatchSelection: Boolean) {
        sectionDisposable?.let {
            compositeDisposable.remove(it)
        }
        sections?.let { all ->
            val index = all.indexOf(section)
            viewHandler?.genericScreenViewHandler?.selectSection(index)
        }
        sections?.forEach {
            it.setSelected(it == section)
        }
    }

    final override fun onCreate() {
    }

    final override fun onResume() {
    }

    /**
     * Detaches any earlier view before asking the provider for one, then rebinds the cached
     * sections and results so that a recreated view shows the same content.
     */
    fun attachView() {
        viewHandler?.detach()
        val view = viewProvider.get()
        view.attachPresenter(this)
        view.bindParams(getParams())
        val layout = view.genericScreenViewHandler
        sections?.let {
            layout.setSections(it)
        }
        results?.let {
            view.setItems(it)
        }
        view.getSearchEditText().setOnFocusChangeListener(focusListener)
        layout.binding.vibes.visibility = View.VISIBLE
        viewHandler = view
        // Tablets build the content preview views when the view is attached, while phones build
        // them in showContentPreview.
        if (DeviceUtils.isTablet(context)) {
            onShowContent()
        }
    }

    override fun getAnalytics(): AnalyticsScreen? = null

    final override fun onStart() {
        started = true
    }

    final override fun onOutsideClick() {
        viewHandler?.collapse()
        viewHandler?.clearSearchFocus()
    }

    final override fun onSectionSelected(section: SelectableItem) {
        selectSection(section, sections?.indexOf(section), true)
    }

    final override fun onPause() {
    }

    final override fun onDestroy() {
    }

    /**
     * Resets the input flags and attaches a new view, but keeps the cached sections, results and
     * subscriptions.
     */
    override fun onRecreate() {
        started = false
        inputActive = false
        attachView()
    }

    /**
     * The CompositeDisposable must exist before attachView and loadSections run, and the toolbar
     * state must be saved before it is replaced with None.
     */
    override fun onOpen() {
        compositeDisposable = CompositeDisposable()
        button.setActive(true)
        toolbarState = toolbar.currentState()
        toolbar.applyState(Toolbar2.ToolbarItem.None)
        attachView()
        loadSections()
        lifecycleOwner.addObserver(this)
        browserPopupLifecycleOwner().observers.add(this)
    }

    final override fun onStop() {
        started = false
    }

    final override fun onHidden() {
    }

    /**
     * By default the footer comes from search, so a subclass that returns null gets no extra item.
     */
    open suspend fun loadSearchFooter(query: CharSequence): VV? = search(query)

    /** The item shown after the search results (an ad), or null. */
    abstract suspend fun search(query: CharSequence): VV?

    abstract fun isSearchAvailable(): Single<Boolean>

    abstract fun fetchSections(): Single<List<SelectableItem>>

    abstract fun minQueryLength(): Int

    /**
     * The content preview (recents, then the search's results) shows above the keys, filled by the
     * panel. Its views are built here on phones (tablets build them when the view is attached).
     */
    open fun showContentPreview() {
        onShowContent()
        viewHandler?.showContentPreview()
        loadAllContentPreview()
    }

    /** Fills the content preview shown while the query is too short to search. */
    abstract fun loadAllContentPreview()

    /**
     * onSearchTextChanged passes 0 here, so the results take positions from 0 and the footer comes
     * after them.
     */
    open fun mapSearchResults(extraCount: Int, results: List<RV>): List<VV> = mergeResults(extraCount, results)

    /** The list's items for the results; their positions are counted from offset. */
    abstract fun mergeResults(offset: Int, vibes: List<RV>): List<VV>

    /**
     * By default a search goes straight to queryRemote, and subclasses may override it to change
     * the source.
     */
    open fun searchResults(query: CharSequence): Single<List<RV>> = queryRemote(query)

    abstract fun queryRemote(text: CharSequence): Single<List<RV>>

    abstract fun createSelectCompletable(item: VV): Completable

    /**
     * On tablets this runs both in attachView and in showContentPreview.
     */
    open fun onShowContent() = refreshLayout()

    /** Builds the content preview views with the panel's spacing. */
    abstract fun refreshLayout()

    /** Logs the tap on an item (the vibes screens do). */
    open fun trackButtonTap(item: VV) {}

    /** Columns of the panel's grid. */
    open val columnCount: Int get() = 1

    /** The screen's view, as RecentsInserter reads it. */
    val view: GenericScreenViewHandler<VV, PARAMS>? get() = viewHandler

    /**
     * Accessing it before the first onOpen throws, just like direct access to compositeDisposable
     * does.
     */
    fun disposables(): CompositeDisposable = compositeDisposable

    /** The editor the search field takes the typing from (SearchFocusListener reads it). */
    fun editor(): KeyboardEditor = editor

    /* The view's events under the names of KeyboardPresenter. */
    override fun onAttach() = onSearchOpened()

    /**
     * Scrolling the list collapses the view and clears the search field's focus.
     */
    override fun onDetach() = onListScrolled()

    override fun load() = onKeyboardShown()

    override fun refresh() = onKeyboardHidden()

    /** The close button: the navigator closes the screen (onClose). */
    override fun dismiss() = navigator.reset()

    /**
     * A tap delivered as setView takes the same path as onItemClicked, including the tracking call
     * and the selection Completable.
     */
    override fun setView(view: VV) = onItemClicked(view)

    /**
     * Runs selectSection with dispatchSelection set to true and the section's index in sections.
     */
    override fun handleEvent(item: SelectableItem) = onSectionSelected(item)

    /** The navigator closes the page (ToolbarHandler); the keyboard's onHide is not sent to pages. */
    override fun onHide() = onPress()

    /** A new field while the screen is open: its view is made again. */
    override fun onRefresh() = onRecreate()

    /** The browser popup opened over the screen. */
    override fun onReset() = onHidden()

    /** The browser popup closed: the screen's view is made again. */
    override fun onRelease2() = onRecreate()
}
