package app.theme.picker

import android.content.Context
import app.di.providers.SkeletonDrawableFactory
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds the keyboard's theme picker view (ThemeButtonViewImpl) on every get, with a new
 * presenter from [presenterProvider] (generated-factory style, like its neighbours).
 */
class ThemeButtonViewProvider(
    private val contextProvider: Provider<Context>,
    private val viewsHandlerProvider: Provider<KeyboardViews>,
    private val lifecycleOwnerProvider: Provider<LifecycleObserverRegistry>,
    private val presenterProvider: Provider<ThemeButtonPresenter>,
    private val stylesProvider: Provider<SkeletonDrawableFactory>,
) : Factory<ThemeButtonView> {
    override fun get(): ThemeButtonView = ThemeButtonViewImpl(
        contextProvider.get(),
        viewsHandlerProvider.get(),
        lifecycleOwnerProvider.get(),
        presenterProvider.get(),
        stylesProvider.get(),
    )
}
