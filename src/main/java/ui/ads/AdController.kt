/*
 * Nimbus banner provider with a call order: attach creates the view, show registers the failure
 * listener, refresh resets status, and destroy tears everything down. The view is null before
 * attach and after destroy, so show and destroy do nothing on the view then. Status starts at
 * INIT, becomes FAILED only through failureListener, and is reset to INIT by refresh and destroy.
 */
package ui.ads

import android.content.Context
import android.view.View
import app.nimbus.NimbusAdvertView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import monetization.ActiveViewProvider
import monetization.ActiveViewProvider.ProviderStatus
import com.adsbynimbus.NimbusError

/**
 * Exposes a view that displays a banner ad served using Nimbus and reports
 * [ProviderStatus.FAILED] when the ad fails to load.
 */
class AdController(private val context: Context) : ActiveViewProvider {
    private var adView: NimbusAdvertView? = null

    private val scope: CoroutineScope = MainScope()

    private val mutableStatus = MutableStateFlow(ProviderStatus.INIT)
    /**
     * Read-only view of mutableStatus for collectors.
     */
    override val status: StateFlow<ProviderStatus> = mutableStatus.asStateFlow()

    private val failureListener: (NimbusError) -> Unit = {
        timber.log.Timber.i("nimbus ad failed")
        mutableStatus.value = ProviderStatus.FAILED
    }

    override fun attach() {
        adView = NimbusAdvertView(context)
    }

    override fun show() {
        timber.log.Timber.v("onShown")
        // Does nothing if attach has not created the view yet.
        adView?.setAdFailedListener(failureListener)
    }

    override fun refresh() {
        timber.log.Timber.i("network available")
        mutableStatus.value = ProviderStatus.INIT
    }

    override fun destroy() {
        timber.log.Timber.v("destroy")
        // The listener is swapped before the view is dropped so a later failure callback from this
        // view cannot set FAILED after the reset below.
        adView?.setAdFailedListener(NoOpAdFailureListener)
        adView?.removeAllViews()
        adView = null
        mutableStatus.value = ProviderStatus.INIT
        // Once the scope's Job is cancelled, any coroutine later launched in scope is cancelled
        // immediately.
        scope.coroutineContext.cancel()
    }

    override val view: View? get() = adView

    override fun toString(): String {
        return "${javaClass.simpleName}[${hashCode()}]"
    }

    /**
     * Stateless listener that destroy installs in place of failureListener.
     */
    private object NoOpAdFailureListener : (NimbusError) -> Unit {
        override fun invoke(data: NimbusError) {}
    }
}
