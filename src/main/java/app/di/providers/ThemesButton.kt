package app.di.providers

import app.factory.ThemesView
import app.keyboard.ui2.ButtonNotificationCountHandler
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ToolbarButton
import app.themes2.ThemeStoreContract
import com.jalbedor.keyboard.R
import kotlinx.coroutines.flow.map
import mk.a_2
import ol.u_2

class ThemesButton(
    private val presenter: a_2<ThemesView>,
    private val navigator: Navigator,
    countHandler: ButtonNotificationCountHandler,
    themeStore: ThemeStoreContract,
) : ToolbarButton() {
    init {
        setVisibility(R.drawable.mocha_themes_button_toolbar_button)
        setBadgeCount(R.string.mocha_themes_button_label)
        label = "themes"
        // The badge is driven by the ids of each emitted theme list, passed through u_2.y0, under
        // the key "Themes".
        countHandler.bind("Themes", this, themeStore.themesFlow.map { themes -> u_2.y0(themes.map { it.id }) })
    }

    override fun onAction() {
        // The listener is set before navigating, so events from the view reach this button.
        val themesView = presenter.get().also {
            it.setEventListener(this)
        }
        navigator.navigateTo(themesView)
    }
}
