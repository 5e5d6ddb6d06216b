package basicplugin

import android.content.Context
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.Navigator

/**
 * The keyboard's built-in plugin, registered as a lifecycle observer with the keyboard's editor,
 * views and navigator. The first commit gives it no work of its own.
 */
class BasicPlugin(
    val editor: KeyboardEditor,
    val viewsHandler: KeyboardViews,
    val context: Context,
    val navigator: Navigator
) : KeyboardLifecycle {
    override fun onResume() = Unit
    override fun onPause() = Unit
    override fun onStart() = Unit
    override fun onStop() = Unit
    override fun onDestroy() = Unit
    override fun onRefresh() = Unit
}
