package app.themes

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import app.search.ErrorPresenter
import app.themes2.BundledKeyboardTheme
import app.themes2.ThemeStoreContract
import app.util.ComponentProvider
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeRetryHolder
import io.reactivex.disposables.CompositeDisposable
import util.CursorUtil

class ThemePickerPresenter(
  private val schedulers: ComponentProvider,
  private val errorReporter: ErrorPresenter,
  private val drawableFactory: ThemeStoreContract,
  @JvmField val analytics: AnalyticsBackend,
  private val themesObserver: ThemeRetryHolder
) : ThemePresenter {

    lateinit var disposable: CompositeDisposable
    private var currentTheme: BundledKeyboardTheme? = null

    /**
     * Must be set before attach, which reads it for analytics and for loading the theme.
     */
    lateinit var themeId: String

    @JvmField var view: ThemePickerView? = null
    @JvmField var borderSwitchedState: Boolean? = null
    @JvmField var initialized = true

    fun attach(view: ThemePickerView) {
        // The screen-shown event is tracked on every attach, before any theme loads.
        val screen = AnalyticsScreen(AnalyticsScreen.THEME_PICKER.name, themeId)
        val event = AnalyticsEvent("ui_screen_shown", 4)
        event.put("name", screen.name)
        screen.type?.let { event.put("type", it) }
        analytics.track(event)
        this.view = view
        // Each attach gets a new container, and onDestroyView disposes it.
        disposable = CompositeDisposable()
        // Loading runs on the io scheduler and results arrive on the ui scheduler, because they
        // touch the view.
        val subscription = drawableFactory.observeTheme(themeId)
            .map(ThemeItemMapper)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ theme ->
                // The first loaded theme decides the initial border state unless it was restored
                if (borderSwitchedState == null) {
                    // initialized is false only while the switch is set from code below.
                    initialized = false
                    // A selected theme starts from isDownloading. Any other theme starts with
                    // borders on exactly when borders are supported.
                    view.isBorderSwitched = if (drawableFactory.isThemeSelected(theme)) drawableFactory.isDownloading() else CursorUtil.bordersSupported
                    // Read back from the view so the stored state matches what the view shows.
                    borderSwitchedState = view.isBorderSwitched
                    initialized = true
                }
                currentTheme = theme
                resolveDrawable()?.let { view.setPreviewDrawable(it) }
                updateView()
            }, errorReporter::showErrorMessage)
        disposable.add(subscription)
    }

    fun updateView() {
        val theme = currentTheme ?: return
        val view = view ?: return
        // Enabled for an unselected theme, or when the border choice differs from isDownloading.
        // Selected with true/true disables it, and a null state enables it.
        view.setButtonEnabled(!drawableFactory.isThemeSelected(theme) || drawableFactory.isDownloading() != borderSwitchedState)
    }

    /**
     * The bordered preview is used only when the state is true. Null or false picks the plain
     * preview.
     */
    fun resolveDrawable () = currentTheme?.attributes?.run { if (borderSwitchedState == true) { previewBordered } else { preview } }

    /**
     * The apply button: applies the loaded theme with the switch's border choice (only true
     * counts as bordered), then closes the picker and tells the callbacks. Nothing happens before a
     * theme has loaded or once the view is gone.
     */
    override fun select() {
        val theme = currentTheme ?: return
        val view = view ?: return
        analytics.logEvent(AnalyticsEvent.buttonTapped("apply", AnalyticsScreen(AnalyticsScreen.THEME_PICKER.name, themeId)))
        drawableFactory.applyTheme(theme, borderSwitchedState == true)
        view.close()
        callbacks.onRetry?.invoke()
    }

    /**
     * The border switch: logged only once initialized (not while attach sets it from code); the
     * state, preview and button follow it while a view is attached.
     */
    override fun toggle(isChecked: Boolean) {
        if (initialized) {
            val name = if (isChecked) "show_borders" else "hide_borders"
            analytics.logEvent(AnalyticsEvent.buttonTapped(name, AnalyticsScreen(AnalyticsScreen.THEME_PICKER.name, themeId)))
        }
        val view = view ?: return
        view.isBorderSwitched = isChecked
        borderSwitchedState = isChecked
        resolveDrawable()?.let { view.setPreviewDrawable(it) }
        updateView()
    }

    /* The names the picker's Java listeners (ToolbarClickListener kind 0, ThemeBordersListener) use. */

    /** The loaded theme, or null before it has loaded. */
    val selectedTheme: BundledKeyboardTheme? get() = currentTheme

    /** The store the picked theme is applied to. */
    @JvmField
    val themeApplier: ThemeStoreContract = drawableFactory

    /** Told once a theme is applied (the themes list sets it to update its selection). */
    @JvmField
    val callbacks: ThemeRetryHolder = themesObserver

    fun createPreviewDrawable() = resolveDrawable()

    /** A tap on the overlay around the preview closes the picker without applying. */
    override fun cancel() {
        view?.close()
    }

}
