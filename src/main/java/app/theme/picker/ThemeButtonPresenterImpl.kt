/*
 * Drives the theme picker by holding the chosen theme and borders flag, logging analytics, and
 * telling the view which preview, switch state and apply state to show. The view must call
 * setTheme before attach, because attach reads the theme. apply passes the theme and flag to the
 * theme store and dismisses the view. After detach, later calls skip all view updates.
 */
package app.theme.picker

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.graphics.drawable.Drawable
import com.qualeren.keyboard.framework.themes.KeyboardTheme
import app.themes2.ThemeStoreContract

class ThemeButtonPresenterImpl(
    private val themesRepo: ThemeStoreContract,
    private val analytics: AnalyticsBackend
) : ThemeButtonPresenter {

    /**
     * Set only by setTheme; getBackground, apply, attach and updateApplyState throw if they read
     * it before then.
     */
    private lateinit var theme: KeyboardTheme
    private var view: ThemeButtonView? = null
    private var bordersVisible: Boolean = true
    /**
     * False only while attach syncs the switch, so the switch listener's call back into
     * setBordersVisible logs no tap.
     */
    private var sendEvents = true

    override fun detach() {
        view = null
    }

    override fun getBackground(): Drawable {
        return if (bordersVisible) {
            theme.attributes.previewWithBorders()
        } else {
            theme.attributes.previewWithoutBorders()
        }
    }

    override fun setTheme(theme: KeyboardTheme) {
        this.theme = theme
    }

    override fun apply() {
        val buttonTapped = AnalyticsEvent.EventFactory.buttonTapped("apply", buildScreenInfo())
        analytics.logEvent(buttonTapped)

        themesRepo.applyTheme(theme, bordersVisible)
        view?.dismiss()
    }

    override fun attach(view: ThemeButtonView) {
        val screenInfo = buildScreenInfo()
        val event = AnalyticsEvent("ui_screen_shown", 4)
        event.putString("name", screenInfo.screenName)
        screenInfo.screenType?.let { nonNullParam ->
            event.putString("type", nonNullParam)
        }
        analytics.logEvent(event)

        this.view = view
        sendEvents = false
        bordersVisible = if (themesRepo.isThemeSelected(theme)) {
            themesRepo.isDownloading()
        } else {
            true
        }
        view.setSwitchChecked(bordersVisible)
        sendEvents = true
        view.setPreview(getBackground())
        updateApplyState()
    }

    override fun setBordersVisible(visible: Boolean) {
        if (sendEvents) {
            val type = if (visible) "show_borders" else "hide_borders"
            val buttonTapped = AnalyticsEvent.EventFactory.buttonTapped(type, buildScreenInfo())
            analytics.logEvent(buttonTapped)
        }

        // After detach, a tap is still logged but the flag stays unchanged.
        val view = view ?: return
        bordersVisible = visible
        view.setSwitchChecked(visible)
        view.setPreview(getBackground())
        updateApplyState()
    }

    override fun areBordersVisible(): Boolean {
        return bordersVisible
    }

    private fun updateApplyState() {
        // Enabled when the theme isn't selected or the flag differs from isDownloading(); e.g.
        // selected, isDownloading true, flag true gives false || false, so disabled, and turning
        // borders off enables it.
        view?.setApplyEnabled(!themesRepo.isThemeSelected(theme) || themesRepo.isDownloading() != bordersVisible)
    }

    private fun buildScreenInfo(): AnalyticsScreen {
        return AnalyticsScreen(
            name = AnalyticsScreen.THEME.screenName,
            type = theme.themeId
        )
    }
}
