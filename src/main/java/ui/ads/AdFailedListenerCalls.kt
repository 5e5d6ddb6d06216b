package ui.ads

import app.nimbus.NimbusAdvertView
import com.adsbynimbus.NimbusError

/** Sets the view's ad-failed listener (its adFailedListener), in the call form AdController uses. */
fun NimbusAdvertView.setAdFailedListener(listener: (NimbusError) -> Unit) {
    adFailedListener = listener
}
