package providers

import android.content.Context
import app.di.providers.SkeletonDrawableFactory
import app.themes2.ThemeStoreContract
import dagger.internal.Factory
import di.providers.BackgroundStyles
import javax.inject.Provider

/**
 * Builds the theme list's drawable factory (SkeletonDrawableFactory over the context, the theme
 * store and the keyboard background styles) on every get. [kind] is kept as given (0).
 */
class ThemesProvider(
    private val themeStoreProvider: Provider<ThemeStoreContract>,
    private val backgroundStylesProvider: Provider<*>,
    private val contextProvider: Provider<Context>,
    private val kind: Int,
) : Factory<SkeletonDrawableFactory> {
    override fun get(): SkeletonDrawableFactory = SkeletonDrawableFactory(
        contextProvider.get(),
        themeStoreProvider.get(),
        backgroundStylesProvider.get() as BackgroundStyles,
    )
}
