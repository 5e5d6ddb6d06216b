package monetization

import android.content.Context
import app.admob.AdmobMonetizationPluginViewProvider
import app.keyboard.setup.AppComponent
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.Navigator
import quicklinks.QuickLinksPlugin
import ui.ads.AdController

/**
 * The ad slot above the keys (a banner, a native ad or the quick links), built for the keyboard's
 * editor, views and navigator with the app's network monitor, monetization settings and ad-click
 * listeners. The keyboard registers it as one of its lifecycle plugins.
 */
fun createMonetizationPlugin(
    editor: KeyboardEditor,
    views: KeyboardViews,
    context: Context,
    navigator: Navigator,
): MonetizationPlugin {
    val app = AppComponent.getInstance()
    return MonetizationPlugin(
        editor,
        views,
        context,
        navigator,
        app.getEventBus(),
        AdmobMonetizationPluginViewProvider(views, context, app.getKeyboardPreferences(), app.getThemeRepository()),
        QuickLinksPlugin(context),
        AdController(context),
    )
}
