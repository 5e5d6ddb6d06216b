/*
 * Contract for a keyboard plugin view that is attached, shown, refreshed, destroyed and reports
 * failure.
 */
package monetization

import android.view.View
import kotlinx.coroutines.flow.StateFlow

interface ActiveViewProvider {

    val view: View?

    val status: StateFlow<ProviderStatus>?

    fun attach()

    fun show()

    fun refresh()

    fun destroy()

    enum class ProviderStatus {
        INIT, FAILED
    }
}
