/*
 * Drives the emoji keyboard screen: it builds the bottom section list from favorites and recents,
 * loads the emojis of a tapped section off the main thread and hands their labels to the view, and
 * turns a picked emoji into a completable that runs an EmojiCountTask and then marks the emoji as
 * recent. Most flow comes from the base GenericScreenPresenter calling these overrides. Press and
 * release bracket the screen's life: key state -11 is set on press and cleared on release, and
 * release also logs a screen-shown analytics event. Section loads are kept in sectionDisposable
 * and in disposables(), so they end with the presenter.
 */
package app.emoji

import android.content.Context
import analytics.AnalyticsBackend
import analytics.AnalyticsScreen
import analytics.events.toAnalyticsEvent
import app.emoji2.getLocale
import app.emoji2.setKeyState
import catalog.setSelected
import app.browser.screen.SubscriptionSet
import app.callback.EmojiCountTask
import app.emoji2.BaseVibesPresenter
import app.emoji2.GenericScreenPresenter
import app.emoji2.SpacingMode
import app.keyboard.ui.KeyboardDrawables
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.Toolbar2
import app.search.ErrorPresenter
import app.util.ComponentProvider
import catalog.CategoryItem
import catalog.SectionHeader
import catalog.SelectableItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.Locale

class EmojiScreenPresenter(
    mainDispatcher: CoroutineDispatcher,
    context: Context,
    toolbar: Toolbar2,
    editor: KeyboardEditor,
    lifecycleOwner: LifecycleObserverRegistry,
    schedulers: ComponentProvider,
    navigator: Navigator,
    errorPresenter: ErrorPresenter,
    viewsHandler: KeyboardViews,
    button: EmojiTab,
    styles: KeyboardDrawables,
    emojiRepo: EmojiRepository,
    viewProvider: javax.inject.Provider<BaseVibesPresenter<String, Unit>>,
    sendEmoji: EmojiEditorDependencies,
    analytics: AnalyticsBackend,
    browserPopupLifecycleOwner: () -> SubscriptionSet,
) : GenericScreenPresenter<EmojiRepository.Emoji, String, Unit>(
    mainDispatcher,
    context,
    toolbar,
    editor,
    lifecycleOwner,
    schedulers,
    navigator,
    errorPresenter,
    viewsHandler,
    button,
    styles,
    viewProvider,
    browserPopupLifecycleOwner,
) {

    /**
     * Fixed at 2, and also returned as the minimum query length by minQueryLength.
     */
    private val spanCount = 2
    private val editor4: KeyboardEditor = editor
    private val schedulers3: ComponentProvider = schedulers
    private val navigator4: Navigator = navigator
    private val emojiRepo: EmojiRepository = emojiRepo
    private val sendEmoji: EmojiEditorDependencies = sendEmoji
    private val analytics: AnalyticsBackend = analytics
    private val errorPresenter: ErrorPresenter = errorPresenter
    private val navigator: Navigator = navigator

    /**
     * Returns null for every query; text lookups go through queryRemote instead.
     */
    override suspend fun search(query: CharSequence) = null

    override fun isSearchAvailable(): io.reactivex.Single<Boolean> = emojiRepo.observeRecents()

    /**
     * Zips favorites with the recents flag. A SectionHeader goes first only when recents is true,
     * followed by one CategoryItem per favorite. For example, true with two favorites gives
     * [SectionHeader, CategoryItem, CategoryItem], and false gives just the two CategoryItems.
     */
    override fun fetchSections(): io.reactivex.Single<List<SelectableItem>> = with(emojiRepo) {
        observeFavorites().zipWith(observeRecents()) { favorites, recents ->
            mutableListOf<SelectableItem>().apply {
                if (recents) {
                    add(SectionHeader())
                }
                addAll(favorites.map { CategoryItem(it) })
            }
            .toList()
        }
    }

    override fun minQueryLength() = spanCount

    override fun loadAllContentPreview() {
        // Runs in the presenter scope, because getRecentEmojis is awaited before rendering.
        scope.launch {
            viewHandler?.renderItems(mergeResults(0, emojiRepo.getRecentEmojis()))
        }
    }

    /**
     * Keeps only each emoji's label, in input order, in a list presized to the input. requestCode
     * has no effect on the result.
     */
    override fun mergeResults(
        requestCode: Int,
        vibes: List<EmojiRepository.Emoji>,
    ) = vibes.mapTo(ArrayList(vibes.size)) { it.label }

    override fun queryRemote(text: CharSequence): io.reactivex.Single<List<EmojiRepository.Emoji>> {
        // English always comes first, then the editor's locale, even when the two are the same.
        val locales = listOf(Locale.ENGLISH, editor4.getLocale())
        return emojiRepo.saveCategory(text.toString(), locales)
    }

    override fun onPress() {
        // Set before the base press handling. onRelease clears the same key.
        editor4.setKeyState(-11, true)
        super.onPress()
    }

    /**
     * Builds a chain that first runs EmojiCountTask with sendEmoji, the emoji and 3. Only after
     * that completes does it mark the emoji used under "recent". A null from markUsed throws at
     * build time, before anything is subscribed.
     */
    override fun createSelectCompletable(request: String): io.reactivex.Completable {
        val request1 = request as String
        val action = io.reactivex.internal.operators.completable.CompletableCreate(EmojiCountTask(sendEmoji, request1, 3))
        val next = sendEmoji.repo.markUsed(EmojiRepository.Emoji(request1, "recent"))
            ?: throw NullPointerException("next is null")
        return io.reactivex.internal.operators.completable.CompletableAndThenCompletable(action, next)
    }

    override fun selectSection(
        section: SelectableItem,
        requestCode: Int?,
        isRoot: Boolean,
    ) {
        // The base selection handling runs before the new section's load starts.
        super.selectSection(section, requestCode, isRoot)
        // A CategoryItem loads its own category by id, and a SectionHeader loads
        // observeCategories. Any other item type throws IllegalArgumentException.
        val results = when (section) {
            is CategoryItem -> emojiRepo.loadCategory(section.category.id)
            is SectionHeader -> emojiRepo.observeCategories()
            else -> throw IllegalArgumentException()
        }
        // The load runs on the getSession scheduler. Results and errors arrive on the getComponent
        // scheduler, where the view is updated.
        val scheduled = results
            .subscribeOn(schedulers3.getSession())
            .observeOn(schedulers3.getComponent())
        sectionDisposable = io.reactivex.internal.observers.ConsumerSingleObserver<List<EmojiRepository.Emoji>>({ vibes: List<EmojiRepository.Emoji> ->
                mergeResults(0, vibes).let { mapped ->
                    if (mapped.isEmpty()) {
                        // On an empty result, a first selection resets the navigator. Otherwise
                        // the highlight moves back from the tapped section to the previous one,
                        // and the shown results stay unchanged.
                        if (selectedSection == null) navigator4.reset() else {
                            section.setSelected(false)
                            selectedSection?.setSelected(true)
                        }
                    }
                    else {
                        // Only a non-empty result moves the selection and replaces the stored and
                        // shown items.
                        selectedSection = section
                        this.results = mapped
                        viewHandler?.setItems(mapped)
                    }
                }
            }, { error: Throwable ->
                errorPresenter.showError(error)
                // A failed load shows the error and resets the navigator.
                navigator.reset()
            })
            .also {
                // Subscribes, then registers the observer in disposables(), so it is disposed
                // along with the presenter's other subscriptions.
                scheduled.subscribe(it)
                disposables().add(it)
            }
    }

    override fun refreshLayout() {
        viewHandler?.setSpacingMode(SpacingMode.Emoji)
    }

    override fun getAnalytics() = AnalyticsScreen.KEYBOARD_EMOJI

    override fun getParams() = Unit

    /**
     * Logs a ui_screen_shown event carrying the screen name, and its type only when type is
     * non-null. After that it clears key -11.
     */
    override fun onRelease() {
        super.onRelease()
        val screen = AnalyticsScreen.KEYBOARD_EMOJI
        val event = screen.toAnalyticsEvent("screen", "ui_screen_shown")
        event.addParam("name", screen.name)
        val type = screen.type
        if (type != null) {
            event.addParam("type", type)
        }
        analytics.logEvent(event)
        editor4.setKeyState(-11, false)
    }
}
