/*
 * Keeps a sticker panel button's ready flag in step with the installed sticker packs through the
 * keyboard lifecycle. On each start it queries the SDK once in mainScope and subscribes to the
 * repository's sticker stream. Both paths set ready to whether any pack exists and then call
 * refresh. On stop it cancels the scope's child jobs and disposes the subscription. The count
 * handler is bound once at construction with a Single of the installed pack ids.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import com.jalbedor.keyboard.R
import app.di.VibeSource
import io.reactivex.disposables.Disposable
import app.emoji2.GenericScreenPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import vibes.VibeItem
import vibes.VibeViewTypeParams
import vibes.VibesPresenter
import dagger.Lazy
import app.util.AppLog
import app.util.ComponentProvider
import app.keyboard.ui2.ButtonNotificationCountHandler
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator

/**
 * Keyboard UI button which shows a list of available [vibes stickers][com.qualeren.sdk.Vibe].
 *
 * @property mainScope The scope in which the installed sticker packs are loaded when the keyboard starts.
 *
 * @param countHandler Receives the ids of the installed [sticker][Vibe.Type.STICKER] packs under the key "Stickers".
 *
 * @param vibesRepo The repository of installed vibes content. Observed for changes to the installed sticker packs.
 */
internal class StickersButton(
    editor: KeyboardEditor,
    lifecycleOwner: LifecycleObserverRegistry,
    vibesCapabilityResolver: StickerContentFilter,
    presenter: Lazy<GenericScreenPresenter<Vibe, VibeItem, VibeViewTypeParams>>,
    navigator: Navigator,
    vibesRepo: VibeSource,
    schedulers: ComponentProvider,
    countHandler: ButtonNotificationCountHandler,
    private val mainScope: CoroutineScope
) : VibesPresenter(editor, vibesCapabilityResolver, presenter, navigator, lifecycleOwner) {
    /**
     * Holds the repository subscription made by the latest onStart so onStop can dispose it.
     */
    private var job: Disposable? = null

    init {
        setOnTapIcon(R.drawable.mocha_vibes_stickers)
        setOnTapLabel(R.string.mocha_vibes_stickers_label)
        panelName = "stickers"

        lifecycleOwner.addLifecycleObserver(object : KeyboardLifecycle {
            override fun onStop() {
                // Cancels every child job of mainScope, not only the pack load launched in
                // onStart.
                mainScope.coroutineContext.cancelChildren()
                job?.dispose()
            }

            override fun onStart() {
                mainScope.launch {
                    val vibePackList = MochaSdk.Vibes().getPacks(Vibe.Type.STICKER)
                    // An empty pack list sets ready to false; one or more packs sets it to true
                    // before the refresh.
                    ready = vibePackList.isNotEmpty()
                    refresh()
                }
                // Work runs on the component scheduler and updates arrive on the session
                // scheduler; an error is only logged, and it ends the stream.
                job = vibesRepo.observeVibesByType(Vibe.Type.STICKER)
                    .subscribeOn(schedulers.getComponent())
                    .observeOn(schedulers.getSession())
                    .subscribe(::onPacksUpdated, AppLog.logger::e)
            }

            // The other lifecycle events need no work here.
            override fun onResume() = Unit
            override fun onSuspend() = Unit
            override fun onPause() = Unit
            override fun onHide() = Unit
            override fun onDestroy() = Unit
            override fun onRefresh() = Unit
        })

        // rxSingle wraps the suspending SDK call, and collecting the ids into a set counts a
        // duplicate pack id once.
        countHandler.bind(
            "Stickers",
            this,
            rxSingle { MochaSdk.Vibes().getPacks(Vibe.Type.STICKER).map(Pack::id).toSet() })
    }

    /**
     * Applies the same ready rule as the one-shot load in onStart, so the stream updates and the
     * initial query set the flag the same way.
     */
    private fun onPacksUpdated(packs: List<Pack>) {
        ready = packs.isNotEmpty()
        refresh()
    }
}
