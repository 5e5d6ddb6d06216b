/*
 * Keyboard toolbar entry keyed "gifs" that shows as having content only when the SDK reports GIF
 * categories. On keyboard start it launches that check and subscribes to secondStrategy, so each
 * later notification repeats it. On stop it cancels pending work and unsubscribes. Each check
 * writes hasContent and then calls refreshState.
 */
package app.gifs

import app.emoji2.GenericScreenPresenter
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.strategy.StrategyProvider
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import com.jalbedor.keyboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import vibes.VibeItem
import vibes.VibeViewTypeParams
import vibes.VibesPresenter

internal class GifsButton(
    editor: KeyboardEditor,
    lifecycleOwner: LifecycleObserverRegistry,
    vibesCapabilityResolver: LoopingMediaView,
    presenter: dagger.Lazy<GenericScreenPresenter<Vibe, VibeItem, VibeViewTypeParams>>,
    navigator: Navigator,
    mochaSyncStatusContext: StrategyProvider,
    private val mainScope: CoroutineScope
) : VibesPresenter(
    editor,
    vibesCapabilityResolver,
    presenter,
    navigator,
    lifecycleOwner
) {
    /**
     * Kept in one field so the instance removed in onStop is the same one added in onStart; a new
     * lambda would not be equal to it and would stay registered.
     */
    private val resumeHandler: () -> Unit = { mainScope.launch { checkAvailableVibes() } }

    init {
        setIconRes(R.drawable.mocha_vibes_gifs)
        setLabelRes(R.string.mocha_vibes_gifs_label)
        key = "gifs"

        lifecycleOwner.addLifecycleObserver(object : KeyboardLifecycle {
            override fun onRefresh() = Unit

            override fun onStart() {
                mainScope.launch { checkAvailableVibes() }
                mochaSyncStatusContext.secondStrategy.addListener(resumeHandler)
            }

            override fun onResume() = Unit

            override fun onPause() = Unit

            override fun onStop() {
                // cancelChildren cancels every child job of mainScope, not only the checks
                // launched here, but leaves the scope itself active so the next onStart can launch
                // again.
                mainScope.coroutineContext.cancelChildren()
                mochaSyncStatusContext.secondStrategy.removeListener(resumeHandler)
            }

            override fun onDestroy() = Unit

            override fun onHide() = Unit

            override fun onSuspend() = Unit
        })
    }

    // The button has content when the SDK returns at least one GIF category.
    private suspend fun checkAvailableVibes() {
        hasContent = MochaSdk.Gifs().getCategories().isNotEmpty()
        refreshState()
    }
}
