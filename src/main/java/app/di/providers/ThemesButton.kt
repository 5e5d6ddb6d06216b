/*
 * Toolbar button that opens the themes view. Its init sets the button's drawable, label text and
 * label, and binds the badge under "Themes" to the ids from the theme store's theme lists. Each
 * tap hands the view to the navigator.
 */
package app.di.providers

import app.factory.ThemesView
import app.keyboard.ui2.ButtonNotificationCountHandler
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ToolbarButton
import app.themes2.ThemeStoreContract
import com.jalbedor.keyboard.R
import kotlinx.coroutines.flow.map
import dagger.Lazy

class ThemesButton(
    private val presenter: Lazy<ThemesView>,
    private val navigator: Navigator,
    countHandler: ButtonNotificationCountHandler,
    themeStore: ThemeStoreContract,
) : ToolbarButton() {
    init {
        setVisibility(R.drawable.mocha_themes_button_toolbar_button)
        setBadgeCount(R.string.mocha_themes_button_label)
        label = "themes"
        // The badge is driven by the ids of each emitted theme list, passed through toSet(), under
        // the key "Themes".
        countHandler.bind("Themes", this, (themeStore.getThemesFlow() as io.reactivex.Single<List<app.themes2.KeyboardTheme2>>).map { themes -> themes.map { it.id }.toSet() })
    }

    override fun onAction() {
        // The presenter is a dagger Lazy, so the view is created on the first tap and the same
        // instance is reused after that. It gets this button as its listener before navigation.
        val themesView = presenter.get().also {
            it.setEventListener(this)
        }
        navigator.navigateTo(themesView)
    }
}
