/*
 * Chooses which of three providers fills the keyboard's plugin slot and keeps that choice current.
 * Resume, refresh, navigator state changes and network-available events all lead to
 * updateActiveViewProvider. It ranks the providers, attaches and shows the chosen view, and
 * watches that provider's status so a failure triggers a new choice. When nothing qualifies, hide
 * removes the view and destroys every provider. onStop cancels all watchers but leaves the scope
 * ready for the next onStart.
 */
package monetization

import android.content.Context
import app.admob.AdmobMonetizationPluginViewProvider
import ui.ads.AdController
import chat.TextScreen
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.MochaSdk
import util.DeviceUtils
import di.modules.AppComponents
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.Navigator
import app.network.NetworkMonitor
import quicklinks.QuickLinksPlugin
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

class MonetizationPlugin(
    private val keyboardEditor: KeyboardEditor,
    private val keyboardView: KeyboardViews,
    private val context: Context,
    private val keyboardState: Navigator,
    private val networkObserver: NetworkMonitor,
    private val searchProvider: AdmobMonetizationPluginViewProvider,
    private val messagingProvider: QuickLinksPlugin,
    private val advertProvider: AdController
) : KeyboardLifecycle, Navigator.OnStateChangedListener {

    /**
     * Fixed set used by hide, which destroys all three whichever one is active.
     */
    private val providers = listOf(searchProvider, messagingProvider, advertProvider)

    /**
     * Provider chosen by the last selection, or null when none qualified.
     */
    private var activeViewProvider: ActiveViewProvider? = null

    private val scope = MainScope()
    private var updateJob: Job? = null

    override fun onResume() {
        updateActiveViewProvider()
    }

    override fun onPause() {}
    override fun onHide() {}

    override fun onDestroy() {
        // nothing
    }

    override fun onStateChanged(value: Boolean) {
        updateActiveViewProvider()
    }

    override fun onRefresh() {
        hide()
        updateActiveViewProvider()
    }

    fun hide() {
        Timber.e("hide")
        // Falls back to the view the keyboard currently shows when there is no provider view; it
        // is removed only if it still has a parent.
        if ((activeViewProvider?.view ?: keyboardView.currentPluginView())?.parent != null) {
            keyboardView.removePluginView()
        }
        providers.forEach { it.destroy() }
        updateJob?.cancel()
    }

    fun updateActiveViewProvider() {
        // Each updateEditorInfo result is a KeyboardContext: search and adverts are barred in a
        // browser field, and messaging needs a messaging field.
        val searchStatus = MochaSdk.Search().updateEditorInfo(keyboardEditor.currentEditorInfo())
        val searchEnabled = searchProvider.settings.config?.enabled == true && searchStatus != KeyboardContext.BROWSER

        val searchFailed = searchProvider.status.value == ActiveViewProvider.ProviderStatus.FAILED

        val messagingStatus = MochaSdk.Search().updateEditorInfo(keyboardEditor.currentEditorInfo())
        val messagingEnabled = messagingStatus == KeyboardContext.MESSAGING

        val advertsStatus = MochaSdk.Search().updateEditorInfo(keyboardEditor.currentEditorInfo())
        val advertsEnabled =
            AppComponents.adverts.advertsSdkProvider.get().getNimbusAdAboveKbConfig()?.enabled == true && advertsStatus != KeyboardContext.BROWSER

        val advertsFailed = advertProvider.statusFlow.value == ActiveViewProvider.ProviderStatus.FAILED

        // Priority is adverts, then search, then messaging. Example: adverts enabled but FAILED
        // and search enabled at INIT picks searchProvider; with search FAILED too, a messaging
        // field picks messagingProvider, otherwise null.
        val activeProvider = when {
            advertsEnabled && !advertsFailed -> advertProvider
            searchEnabled && !searchFailed -> searchProvider
            messagingEnabled -> messagingProvider
            else -> null
        }

        Timber.e("updateActiveViewProvider:\n\tactive=$activeViewProvider\n\tnew=$activeProvider")

        activeViewProvider = activeProvider

        // Shows only when the device allows the view, back is disabled and a provider was chosen;
        // every other case hides.
        if (DeviceUtils.canShowView(context) && keyboardState.isBackEnabled.not() && activeViewProvider != null) {
            Timber.e("show")
            val existingView = keyboardView.currentPluginView()
            // The same view is already in place, so the existing status job is kept and show is
            // skipped.
            if (existingView != null && existingView == activeViewProvider?.view) return

            if (activeViewProvider?.view == null) {
                activeViewProvider?.attach()
            }

            if (activeViewProvider?.view?.parent == null) {
                activeViewProvider?.view?.let { keyboardView.addPluginView(it, true) }
            }

            // The old watcher is cancelled first, so a previous provider's failure no longer
            // triggers reselection.
            updateJob?.cancel()
            updateJob =
                activeViewProvider?.status?.let {
                    // A StateFlow hands its current value to a new collector at once, so a
                    // provider that is already FAILED triggers another selection right away.
                    ActiveStatusFlow(it).onEach { status ->
                        Timber.e("$activeViewProvider failed. updating active plugin...")
                        updateActiveViewProvider()
                    }.launchIn(scope)
                }
            activeViewProvider?.show()
        } else if (keyboardState.currentPage() is TextScreen) {
            // the keyboard view runs hide() itself through this callback
            keyboardView.post(this::hide)
        } else {
            hide()
        }
    }

    override fun onStart() {
        keyboardState.addListener(this)

        Timber.e("observe network")
        // Converts the Rx connectivity stream to a Flow and keeps only Available events.
        NetworkFlow(networkObserver.observeConnectivity().asFlow() as kotlinx.coroutines.flow.Flow<NetworkMonitor.NetworkEvent>)
            .onEach { event ->
                Timber.e("network available")
                activeViewProvider?.refresh()
                updateActiveViewProvider()
            }
            .launchIn(scope)
    }

    override fun onStop() {
        // cancelChildren stops the network collector and the status job but leaves the scope
        // active; cancel would end the scope for good.
        scope.coroutineContext.cancelChildren()
        keyboardState.removeListener(this)
        hide()
    }

    override fun onSuspend() {
        // no-op
    }
}
