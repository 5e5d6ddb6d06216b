package picker

import analytics.AnalyticsBackend
import app.theme.picker.ThemeButtonPresenter
import app.theme.picker.ThemeButtonPresenterImpl
import app.themes2.ThemeStoreContract
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds a new theme picker presenter (ThemeButtonPresenterImpl over the theme store and the
 * analytics) on every get. [kind] is kept as given; the adapter asks for kind 0, the only one.
 */
class ThemePickerRepository(
    private val themeStoreProvider: Provider<ThemeStoreContract>,
    private val analyticsProvider: Provider<AnalyticsBackend>,
    private val kind: Int,
) : Factory<ThemeButtonPresenter> {
    override fun get(): ThemeButtonPresenter = ThemeButtonPresenterImpl(themeStoreProvider.get(), analyticsProvider.get())
}
