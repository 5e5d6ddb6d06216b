package monetization

import android.view.View
import kotlinx.coroutines.flow.StateFlow

/** The provider's view (null before attach), in the call form MonetizationPlugin uses. */
fun ActiveViewProvider.getView(): View? = view

/** The provider's status flow, in the call form MonetizationPlugin uses. */
fun ActiveViewProvider.getStatus(): StateFlow<ActiveViewProvider.ProviderStatus>? = status

/** The advert provider's status flow, under the name MonetizationPlugin reads. */
val ui.ads.AdController.statusFlow: StateFlow<ActiveViewProvider.ProviderStatus> get() = status
