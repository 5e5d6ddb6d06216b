/*
 * Supplies a native ad container view to the keyboard and reports ad loading through a status
 * StateFlow. show() starts loading through the shared ad loader taken from the app component,
 * registers the click forwarder and a delayed reload on ad open, and collects loader state into
 * the status. attach() creates the container that view returns; view is null before attach and
 * after destroy. destroy() undoes show: it unregisters both listeners, resets status to INIT and
 * cancels every coroutine launched in the main scope.
 */
package app.admob

import android.content.Context
import android.view.View
import app.ads.AdLoader
import app.ads2.NativeAdContainer
import app.keyboard.di2.KeyboardComponent
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.MonetizationConfig
import di.modules.AppComponents
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AppLogger
import monetization.ActiveViewProvider
import monetization.ActiveViewProvider.ProviderStatus
import kotlin.time.Duration.Companion.milliseconds

class AdmobMonetizationPluginViewProvider(
    private val plugin: KeyboardViews,
    private val context: Context,
    val monetizationConfig: MonetizationConfig,
    private val adClickedListener: ClickListenerSet
) : ActiveViewProvider {

    private var adView: NativeAdContainer? = null

    /**
     * Runs on the main dispatcher, so the delayed reload and the state collector touch UI-bound
     * code on the main thread.
     */
    private val scope =
        MainScope()

    /**
     * Kept as a single lambda instance so destroy can remove exactly the reference that show added
     * to openListeners.
     */
    private val reloadAction: () -> Unit =
        {
            scope.launch {
                // Waits 500 ms on the main thread, then loads the ads again (opening one reset the loader).
                delay(500.milliseconds)
                admobComponent().loadAds()
            }
        }

    /**
     * Looked up anew on each call, so removals in destroy only take effect if this returns the
     * same loader that show registered with.
     */
    private fun admobComponent() = (AppComponents.admobPluginComponent as KeyboardComponent).adLoaderProvider.get()

    /**
     * Starts at INIT and returns there on destroy.
     */
    private val statusData = MutableStateFlow(ProviderStatus.INIT)

    override val status: StateFlow<ProviderStatus> = statusData.asStateFlow()

    override fun show() {
        AppLogger.logger.e("onShown")
        val viewModel = admobComponent()
        viewModel.loadAds()
        viewModel.clickListeners.add(adClickedListener::onAdClicked)
        viewModel.openListeners.add(reloadAction)
        // Any state other than FAILED maps to INIT, so the status only ever signals failure; the
        // collector lives until destroy cancels the scope.
        viewModel.state.onEach {
            AppLogger.logger.log("new admob data state $it")
            when (it) {
                AdLoader.AdLoadState.FAILED -> {
                    AppLogger.logger.log("failed to load ads. refresh")
                    statusData.value = ProviderStatus.FAILED
                }

                else -> {
                    statusData.value = ProviderStatus.INIT
                }
            }
        }.launchIn(scope)
    }

    override fun refresh() {
        AppLogger.logger.log("network available")
        admobComponent().loadAds()
    }

    override fun attach() {
        adView = NativeAdContainer(context)
    }

    override val view: View? get() =
        adView

    override fun destroy() {
        AppLogger.logger.e("destroy")
        adView?.cleanup()
        adView?.removeAllViews()
        adView = null
        // Removal works because bound references to the same function on the same receiver compare
        // equal.
        admobComponent().clickListeners.remove(adClickedListener::onAdClicked)
        admobComponent().openListeners.remove(reloadAction)
        statusData.value = ProviderStatus.INIT
        // Also cancels any pending delayed reload; the scope can launch again on the next show.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Appends the identity-based hash code so separate instances can be told apart in logs.
     */
    override fun toString(): String {
        return "${AdmobMonetizationPluginViewProvider::class.java.simpleName}[${hashCode()}]"
    }
}
