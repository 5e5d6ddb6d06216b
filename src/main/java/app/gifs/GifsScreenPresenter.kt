/*
 * Provides the GIF variant of VibesScreenPresenter by supplying GIF search, category packs, a
 * sponsored item per query and layout parameters. The init block builds the layout parameters once
 * from the current keyboard style, and getParams returns that same object afterwards. Each ad
 * handle that getAd returns is kept in a shared list until onPress destroys it. onRefresh and
 * onRelease use the network monitor to show the container presenter while the device is offline.
 */
package app.gifs

import android.content.Context
import androidx.core.content.ContextCompat
import analytics.AnalyticsBackend
import app.admedia.mediaForFormat
import app.ads.AdHandle
import app.browser.screen.SubscriptionSet
import app.capability.VibeCapability
import app.emoji2.BaseVibesPresenter
import app.emoji2.SpacingMode
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.Toolbar2
import app.keyboard.di.ContainerPresenter
import app.keyboard.ui.KeyboardDrawables
import app.network.NetworkMonitor
import app.search.ErrorPresenter
import app.util.ComponentProvider
import vibes.VibeItem
import vibes.VibeSender
import vibes.VibeViewTypeParams
import vibes.VibesScreenPresenter
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import com.jalbedor.keyboard.R
import di.modules.AppComponents
import io.reactivex.Single
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

internal class GifsScreenPresenter(
    mainDispatcher: CoroutineDispatcher,
    context: Context,
    toolbar: Toolbar2,
    editor: KeyboardEditor,
    lifecycleOwner: LifecycleObserverRegistry,
    private val schedulers: ComponentProvider,
    navigator: Navigator,
    errorPresenter: ErrorPresenter,
    viewsHandler: KeyboardViews,
    vibesButton: GifsButton,
    styles: KeyboardDrawables,
    vibesCapabilityResolver: LoopingMediaView,
    sendVibe: VibeSender,
    viewProvider: Provider<BaseVibesPresenter<VibeItem, VibeViewTypeParams>>,
    private val networkObserver: NetworkMonitor,
    analytics: AnalyticsBackend,
    browserPopupLifecycleOwner: () -> SubscriptionSet,
) : VibesScreenPresenter(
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
    vibesCapabilityResolver,
    sendVibe,
    viewProvider,
    analytics,
    browserPopupLifecycleOwner
) {
    /**
     * Handles from several getAd calls can pile up here; onPress is the only place that destroys
     * and clears them.
     */
    private val ads = mutableListOf<AdHandle>()
    override fun getVibeType(): Vibe.Type = Vibe.Type.GIF
    private val params: VibeViewTypeParams

    init {
        val tintColor = styles.currentStyle.iconTint
        val styleContext = styles.context
        // The !! throws at construction if the drawable resource cannot be resolved.
        val attribution = ContextCompat.getDrawable(styleContext, R.drawable.mocha_pb_tenor_logo_grey_vertical)!!
        // A tint of 0 is treated as no tint, so the logo keeps its own colours.
        if (tintColor != 0) {
            attribution.setTint(tintColor)
        }
        // The preview height plus one vertical margin above and one below; for example, a 120 px
        // preview with an 8 px margin gives 136 px.
        val totalHeight =
            context.resources.getDimensionPixelSize(R.dimen.mocha_content_preview_gifs_height) +
                AppComponents.getPreviewVerticalMargin(context) * 2
        params = VibeViewTypeParams(
            attribution,
            null,
            true,
            R.string.mocha_vibes_gifs_search_hint,
            R.integer.mocha_vibes_gifs_span_count,
            totalHeight
        )
    }


    override suspend fun getAd(query: CharSequence?): VibeItem? {
        val sanitizedQuery: String = query?.toString() ?: ""
        // A null or whitespace-only query becomes "featured"; for example, "  " searches
        // "featured". This same string is also stored as the query on the ad's Vibe.
        val gifsQuery = if (sanitizedQuery.isBlank()) "featured" else sanitizedQuery

        // A failed ad fetch becomes null, so getAd returns null. A successful handle is recorded
        // in ads before it is converted.
        return MochaSdk.Gifs().getAd(gifsQuery).getOrNull()
            ?.also { ads.add(it) }
            ?.let { ad ->
                // Use the larger of the two GIF renditions
                val media = listOf(mediaForFormat(ad, "mediumgif"), mediaForFormat(ad, "gif"))
                    .maxBy { it.width * it.height }
                // The synthetic Vibe has one GIF creative and takes its id and url from the chosen
                // rendition.
                val vibe = Vibe(
                    media.id,
                    Vibe.Type.GIF,
                    System.currentTimeMillis(),
                    gifsQuery,
                    media.url,
                    false,
                    listOf(Vibe.Creative(media.url, "image/gif", media.width, media.height)),
                    0.0,
                    0
                )
                VibeItem.AdView(
                    media,
                    vibe,
                    Vibe.Creative(media.url, "image/gif", media.width, media.height),
                    ad
                )
            }
    }

    /**
     * Positions come from index + offset even when a vibe is dropped, so they can skip numbers.
     * For example, with offset 20, the third vibe is at position 22 even if the first was dropped.
     */
    override fun mergeResults(offset: Int, remote: List<Vibe>): ArrayList<VibeItem.MediaView> {
        val viewItems = arrayListOf<VibeItem.MediaView>()
        // Each vibe uses a creative matching the primary capability, then one matching the
        // secondary. A vibe with neither, or with no "image/gif" creative, yields no item.
        remote.forEachIndexed { index, vibe ->
            val preferred =
                VibeCapability.findPreferred(vibeCapability.primary, vibe.creatives)
                    ?: VibeCapability.findPreferred(vibeCapability.secondary, vibe.creatives)

            val item = preferred?.let { creative ->
                val authoritative = vibe.creatives
                    ?.filter { it.type == "image/gif" }
                    ?.maxByOrNull { it.width }

                authoritative?.let {
                    // The aspect ratio comes from the widest GIF creative, not from the preferred
                    // one; for example, 480x270 gives about 1.78.
                    VibeItem.MediaView(
                        vibe.thumbnail,
                        it.width.toFloat() / it.height,
                        vibe,
                        creative,
                        index + offset,
                        it
                    )
                }
            }

            if (item != null) {
                viewItems.add(item)
            }
        }

        return viewItems
    }

    override fun queryRemote(text: CharSequence): Single<List<Vibe>> {
        // rxSingle turns the suspending search into the Single the base signature requires.
        return rxSingle { MochaSdk.Gifs().searchGifs(text.toString()) }
    }

    override fun onPress() {
        super.onPress()
        // Every handle is destroyed before the list is emptied, so none are dropped without being
        // destroyed.
        ads.forEach { it.destroy() }
        ads.clear()
    }

    override fun refreshLayout() {
        // If presenter is null, the safe call does nothing.
        presenter?.setState(SpacingMode.Compact)
    }

    override suspend fun fetchPacks(): List<Pack> {
        return MochaSdk.Gifs().getCategories()
    }

    override fun onRefresh() {
        super.onRefresh()
        // This only shows the container when offline; it never hides it here.
        if (!networkObserver.isConnected) {
            (presenter as? ContainerPresenter<*>)?.setVisible(true)
        }
    }

    override fun onRelease() {
        super.onRelease()
        // The subscription lives in disposables, so it ends when that set is disposed.
        disposables.add(
            networkObserver.observeConnectivity()
                .subscribeOn(schedulers.component)
                .observeOn(schedulers.component)
                .subscribe {
                    // The emitted state is ignored; connectivity is read again from the observer
                    (presenter as? ContainerPresenter<*>)?.setVisible(!networkObserver.isConnected)
                }
        )

        // This sets visibility from the current state right away, without waiting for a
        // connectivity emission.
        if (!networkObserver.isConnected) {
            (presenter as? ContainerPresenter<*>)?.setVisible(true)
        }
    }

    override fun getParams(): VibeViewTypeParams = params
}
