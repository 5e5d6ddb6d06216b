/*
 * Sets up the shared vibes screen presenter for stickers. It names the sticker type, builds the
 * empty-state view parameters once from the current style, fetches packs from the SDK and signals
 * a refresh whenever the repository's sticker vibes change. Search never yields an item.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import analytics.AnalyticsBackend
import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.browser.screen.SubscriptionSet
import app.di.VibeSource
import app.emoji2.BaseVibesPresenter
import app.emoji2.SpacingMode
import app.keyboard.ui.KeyboardDrawables
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.Toolbar2
import app.search.ErrorPresenter
import app.di2.DispatcherProvider
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import com.jalbedor.keyboard.R
import metrics.PreviewMetrics
import kotlinx.coroutines.CoroutineDispatcher
import vibes.VibeItem
import vibes.VibeSender
import vibes.VibeViewTypeParams
import vibes.VibesScreenPresenter

internal class StickerVibesPanel(
    mainDispatcher: CoroutineDispatcher,
    context: Context,
    toolbar: Toolbar2,
    editor: KeyboardEditor,
    lifecycleOwner: LifecycleObserverRegistry,
    schedulers: DispatcherProvider,
    navigator: Navigator,
    errorPresenter: ErrorPresenter,
    viewsHandler: KeyboardViews,
    vibesButton: StickersButton,
    styles: KeyboardDrawables,
    vibesRepo: VibeSource,
    vibesCapabilityResolver: StickerContentFilter,
    sendVibe: VibeSender,
    viewProvider: javax.inject.Provider<BaseVibesPresenter<VibeItem, VibeViewTypeParams>>,
    analytics: AnalyticsBackend,
    browserPopupLifecycleOwner: () -> SubscriptionSet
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

    private val repository = vibesRepo

    override fun getVibeType(): Vibe.Type = Vibe.Type.STICKER

    // Placeholder tinted with the style's primary color at half its alpha.
    private val emptyState =
        styles.currentStyle.primaryColor().let {
            // Multiplies the alpha by 50 percent and truncates, so an opaque color with alpha 255
            // becomes 127.
            ColorUtils.setAlphaComponent(it, (Color.alpha(it) * 50 * 0.01f).toInt())
        }.let { color ->
            ContextCompat.getDrawable(styles.context, R.drawable.mocha_vibes_add_sticker_packs)!!.apply {
                // The tint is skipped only when the whole ARGB result is 0, which leaves the
                // drawable's own colors.
                if (color != 0) setTint(color)
            }
        }.let { drawable ->
            val vibeHeight = context.resources.getDimensionPixelSize(
                R.dimen.mocha_content_preview_stickers_size
            )
            val margin = PreviewMetrics.getPreviewVerticalMargin(context)
            // The row height is the sticker preview size plus the vertical margin above and below,
            // so a 100 px preview with 8 px margins gives 116 px.
            VibeViewTypeParams(
                drawable,
                null,
                false,
                R.string.mocha_vibes_stickers_search_hint,
                R.integer.mocha_vibes_stickers_span_count,
                vibeHeight + (2 * margin)
            )
        }

    /**
     * Returns the value built at construction, so a style change made later does not reach it.
     */
    override fun getParams(): VibeViewTypeParams = emptyState

    override fun refreshLayout() {
        // When presenter is null, no content views are rebuilt.
        presenter?.createContentViews(SpacingMode.Standard)
    }

    override suspend fun fetchPacks(): List<Pack> = MochaSdk.Vibes().getPacks(vibeType)

    /**
     * Every query gives null, so sticker search produces no result.
     */
    override suspend fun search(query: CharSequence): VibeItem? = null

    /**
     * Each emission of the repository's list becomes one Unit, so the trigger fires on every
     * change and carries no data.
     */
    override fun getRefreshTrigger(): io.reactivex.Observable<Unit> =
        repository.observeVibesByType(vibeType).map(PackListCallback::invoke)

    /**
     * Ignores the list, since only its arrival matters.
     */
    private object PackListCallback : (List<*>) -> Unit {
        override fun invoke(packs: List<*>) {
            // No-op
        }
    }
}
