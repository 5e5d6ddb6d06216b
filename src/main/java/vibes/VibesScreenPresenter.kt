package vibes

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.content.Context
import app.browser.screen.SubscriptionSet
import app.emoji2.BaseVibesPresenter
import app.emoji2.GenericScreenPresenter
import app.keyboard.ui.KeyboardDrawables
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.Toolbar2
import app.search.ErrorPresenter
import app.util.AppLog
import app.util.ComponentProvider
import capability.VibeCapability
import capability.VibesCapabilityResolver
import catalog.NamedItem
import catalog.PackItem
import catalog.SectionHeader
import catalog.SelectableItem
import catalog.setSelected
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

/**
 * Implementation that displays a grid of vibes.
 *
 * Besides the grid, this presenter shows selectable sections: one per vibe pack and, when recent
 * vibes exist, a "recent" section. Selecting a section shows the vibes from that section.
 */
abstract class VibesScreenPresenter(
  mainDispatcher: CoroutineDispatcher,
  context: Context,
  toolbar: Toolbar2,
  private val editor: KeyboardEditor,
  lifecycleOwner: LifecycleObserverRegistry,
  private val schedulers: ComponentProvider,
  private val navigator: Navigator,
  private val errorPresenter: ErrorPresenter,
  viewsHandler: KeyboardViews,
  vibesButton: VibesPresenter,
  styles: KeyboardDrawables,
  private val vibesCapabilityResolver: VibesCapabilityResolver,
  private val sendVibe: VibeSender,
  viewProvider: Provider<out BaseVibesPresenter<VibeItem, VibeViewTypeParams>>,
  private val analytics: AnalyticsBackend,
  browserPopupLifecycleOwner: @JvmSuppressWildcards () -> SubscriptionSet
) : GenericScreenPresenter<Vibe, VibeItem, VibeViewTypeParams>(
  mainDispatcher,
  context,
  toolbar,
  editor,
  lifecycleOwner,
  schedulers,
  navigator,
  errorPresenter,
  viewsHandler,
  vibesButton,
  styles,
  viewProvider,
  browserPopupLifecycleOwner
) {

  private var currentScreen: AnalyticsScreen? = null
  private var pendingJob: Job? = null
  /**
   * Set only in onRelease once a capability resolves; mergeResults and createSelectCompletable
   * read it, so calling them before that throws UninitializedPropertyAccessException.
   */
  protected lateinit var vibeCapability: VibeCapability

  /**
   * Provides the [Vibe.Type] shown by this screen.
   */
  abstract fun getVibeType(): Vibe.Type

  /**
   * Provides a list of packs that defined the [Vibe.Type].
   */
  abstract suspend fun fetchPacks(): List<Pack>

  override val columnCount get() = 3

  /** A search starts from this many typed characters (the screen's one count, 3). */
  override fun minQueryLength() = columnCount

  override fun trackButtonTap(item: VibeItem) {
    super.trackButtonTap(item)
    // Nothing is logged until a section has been selected.
    val screen = currentScreen ?: return
    analytics.logEvent(
      AnalyticsEvent.EventFactory.buttonTapped(
        name = item.vibe.analyticsID,
        screen = screen,
        extra = item.description,
        order = item.index
      )
    )
  }

  /**
   * Search is offered only when recent content of this type exists.
   */
  override fun isSearchAvailable(): Single<Boolean> {
    return rxSingle {
      if (getVibeType().isGif()) {
        MochaSdk.Gifs().hasRecentGifs()
      } else {
        MochaSdk.Vibes().hasRecentVibes(getVibeType())
      }
    }
  }

  override fun fetchSections(): Single<List<SelectableItem>> {
    return rxSingle {
      val allPacks = fetchPacks()
      val hasRecent = if (getVibeType().isGif()) {
        MochaSdk.Gifs().hasRecentGifs()
      } else {
        MochaSdk.Vibes().hasRecentVibes(getVibeType())
      }
      buildList {
        // The recent header comes first, and only when recent content exists.
        if (hasRecent) {
          add(SectionHeader())
        }
        allPacks.forEach { pack -> add(PackItem(pack)) }
      }
    }
  }

  override fun loadAllContentPreview() {
    scope.launch {
      val searchResults = listOfNotNull(search(""))
      val vibeTypeResults = if (getVibeType().isGif()) {
        MochaSdk.Gifs().getContentPreviewGifs()
      } else {
        MochaSdk.Vibes().getVibes(getVibeType(), null)
      }
      // Vibe items are numbered from 0, and the search results follow them in the list.
      val items = mergeResults(0, vibeTypeResults) + searchResults
      viewHandler?.let { it.screenViewHandler.submitItems(items) }
    }
  }

  /**
   * Vibes with no creative for the primary or else the secondary capability are dropped, while the
   * index still uses the input position, so indices can have gaps. The ratio is width over height,
   * e.g. 300 by 200 gives 1.5.
   */
  override fun mergeResults(offset: Int, vibes: List<Vibe>): List<VibeItem> =
    vibes.foldIndexed(arrayListOf<VibeItem>()) { i, list, vibe ->
      val creatives = vibe.creatives
      (VibeCapability.findCreative(vibeCapability.primary, creatives)
        ?: VibeCapability.findCreative(vibeCapability.secondary, creatives))?.let { creative ->
        list.add(
          VibeItem.MediaView(
            vibe.thumbnail,
            creative.width.toFloat() / creative.height,
            vibe,
            creative,
            i + offset,
            creative
          )
        )
      }
      list
    }

  override fun queryRemote(text: CharSequence): Single<List<Vibe>> = rxSingle {
    MochaSdk.Search().searchVibes(getVibeType(), text.toString())
  }

  override fun onPress() {
    pendingJob?.cancel()
    super.onPress()
  }

  override fun createSelectCompletable(item: VibeItem): Completable {
    val insertCompletable = sendVibe(getVibeType(), vibeCapability, item)
    val saveCompletable = rxCompletable {
      MochaSdk.recordContentUsed(item.vibe)
    }
    // Usage is recorded only after the insert completes; a failed insert records nothing.
    return insertCompletable.andThen(saveCompletable)
  }

  override fun selectSection(section: SelectableItem, position: Int?, wasTapped: Boolean) {
    super.selectSection(section, position, wasTapped)
    // Only these three types have a pack screen; any other type throws.
    val screenName = when (getVibeType()) {
      Vibe.Type.STICKER -> AnalyticsScreen.STICKER_PACK
      Vibe.Type.GIF -> AnalyticsScreen.GIF_PACK
      Vibe.Type.WALLPAPER -> AnalyticsScreen.WALLPAPER_PACK
      else -> throw NoWhenBranchMatchedException()
    }.screenName
    val sectionName: String = when (section) {
      is NamedItem -> section.name
      is SectionHeader -> "recent"
      else -> throw IllegalArgumentException()
    }
    val newScreen = AnalyticsScreen(screenName, sectionName)
    // The tap is logged against the screen being left, so it must run before currentScreen is
    // replaced; the first selection logs no tap.
    if (wasTapped) {
      currentScreen?.let { oldScreen ->
        analytics.logEvent(
          AnalyticsEvent.EventFactory.buttonTapped(
            name = sectionName,
            screen = oldScreen,
            order = position
          )
        )
      }
    }
    // Re-selecting the same section logs no second screen-shown event.
    if (currentScreen != newScreen) {
      analytics.logEvent(
        AnalyticsEvent.EventFactory.screenShown(screen = newScreen)
      )
    }
    currentScreen = newScreen

    // Cancel pending job. We want to canceled all pending requests if new request called.
    pendingJob?.cancel()
    // Kept so that onPress and the next selection can cancel it, so a late response never
    // overwrites a newer section.
    pendingJob = scope.launch {
      runCatching {
        when (section) {
          is SectionHeader -> if (getVibeType().isGif()) {
            MochaSdk.Gifs().getRecentGifs()
          } else {
            MochaSdk.Vibes().getRecentVibes(getVibeType())
          }
          is PackItem -> if (getVibeType().isGif()) {
            MochaSdk.Gifs().getGifsForCategory(section.pack)
          } else {
            MochaSdk.Vibes().getVibes(getVibeType(), section.pack.id)
          }
          else -> throw IllegalArgumentException()
        }
      }.onSuccess { newResults ->
        val searchResults = listOfNotNull(search(""))
        val result = mergeResults(0, newResults) + searchResults
        // An empty result keeps the previous section and results on screen; only the highlight is
        // moved back.
        if (result.isEmpty()) {
          // Automatically jump back to the current section if the current section is the one which yielded 0 results.
          selectedSection?.let {

            // Can't get here unless we selected a section: Deselect the section that failed to
            // give results.
            section.setSelected(false)

            // Re-select the section we moved away from.
            selectedSection?.setSelected(true)
          }
        } else {
          selectedSection = section
          results = result
          viewHandler?.setItems(result)
        }
      }.onFailure { t ->
        // A newer selection cancelled this load (pendingJob): not an error, the panel stays open.
        if (t is kotlinx.coroutines.CancellationException) return@onFailure
        errorPresenter.report(t)
        navigator.reset()
      }
    }
  }

  override fun getAnalytics(): AnalyticsScreen? = currentScreen

  open fun getRefreshTrigger(): Observable<Unit>? = null

  override fun onRelease() {
    super.onRelease()
    // Resolved again on every release, since the editor may have changed. With no capability the
    // screen is closed and no refresh is subscribed.
    val capability = vibesCapabilityResolver.resolve(editor.editorInfo)
    if (capability == null) {
      errorPresenter.report(Error("VibeCapability cannot be null"))
      navigator.reset()
      return
    } else {
      vibeCapability = capability
      // A null trigger means sections are never reloaded; the subscription is added to disposables
      // so it is released with them.
      getRefreshTrigger()
        ?.observeOn(schedulers.io())
        ?.subscribeOn(schedulers.main())
        ?.subscribe(
          { loadSections() },
          { AppLog.logger.e(it) }
        )
        ?.also { disposables().add(it) }
    }
  }

  /** The item shown after the results for [query] (the GIF panel's ad); none by default. */
  open suspend fun getAd(query: CharSequence?): VibeItem? = null

  override suspend fun search(query: CharSequence): VibeItem? = getAd(query)

  /** The panel's view (its BaseVibesPresenter), as the GIF and sticker panels name it. */
  val presenter: BaseVibesPresenter<VibeItem, VibeViewTypeParams>? get() = view
}
