/*
 * Wraps a QuickLinksPluginView in a FrameLayout and exposes it through ActiveViewProvider.
 * attach() builds the container and destroy() empties and drops it, so view is null before attach
 * and after destroy. show and refresh do nothing, and status stays at INIT.
 */
package quicklinks

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import monetization.ActiveViewProvider

class QuickLinksPlugin(private val context: Context) : ActiveViewProvider {

    private var container: FrameLayout? = null

    override val view: View?
        get() = container

    override fun show() {}

    override fun attach() {
        container = FrameLayout(context).apply {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height.
            addView(QuickLinksPluginView(context), FrameLayout.LayoutParams(-1, -2))
        }
    }

    override fun destroy() {
        container?.removeAllViews()
        container = null
    }

    override fun refresh() {}

    override val status = MutableStateFlow(ActiveViewProvider.ProviderStatus.INIT).asStateFlow()

    override fun toString(): String {
        return "${javaClass.simpleName}[${hashCode()}]"
    }
}
