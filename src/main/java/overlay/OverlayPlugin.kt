package overlay

import android.content.Context
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.Navigator
import gifs.providers.KeyboardConfigRepository
import preferencestore.PreferenceStore
import resourceprovider.ResourceProvider
import viewcontrol.ViewController

/**
 * The overlay plugin, registered as a lifecycle observer with the keyboard's content config, view
 * controller, resources and stored state. The first commit gives it no work of its own.
 */
class OverlayPlugin(
    val editor: KeyboardEditor,
    val viewsHandler: KeyboardViews,
    val context: Context,
    val navigator: Navigator,
    val contentRepository: KeyboardConfigRepository,
    val viewController: ViewController,
    val resourceProvider: ResourceProvider,
    val preferenceStore: PreferenceStore
) : KeyboardLifecycle {
    override fun onResume() = Unit
    override fun onPause() = Unit
    override fun onStart() = Unit
    override fun onStop() = Unit
    override fun onDestroy() = Unit
    override fun onRefresh() = Unit
}
