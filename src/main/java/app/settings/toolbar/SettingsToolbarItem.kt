/*
 * Toolbar button with a settings icon, label and badge text, which opens the settings screen when
 * triggered.
 */
package app.settings.toolbar

import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ToolbarButton
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsContract
import com.jalbedor.keyboard.R
import javax.inject.Provider

class SettingsToolbarItem(
    private val presenterProvider: Provider<SettingsContract.Presenter>,
    private val navigator: Navigator,
) : ToolbarButton() {
    init {
        setVisibility(R.drawable.mocha_toolbar_settings)
        setBadgeCount(R.string.mocha_settings_label)
        label = "settings"
    }

    override fun onAction() {
        // A presenter is taken from the provider on each action, given this button, then passed to
        // the navigator.
        val presenter = presenterProvider.get()
        presenter.setButton(this)
        navigator.navigateTo(presenter)
    }
}
