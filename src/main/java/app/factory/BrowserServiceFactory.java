/*
 * Dagger factory that builds a ThemesButtonView from a context, keyboard views, a lifecycle
 * observer registry, a theme button view and a skeleton drawable factory. Each get() pulls one
 * value from each provider in that order and constructs a new view. Two calls share an instance
 * only if a provider itself returns the same object.
 */
package app.factory;

import android.content.Context;

import app.di.providers.SkeletonDrawableFactory;

import app.keyboard.ui2.KeyboardViews;
import app.keyboard.ui2.LifecycleObserverRegistry;

import app.theme.picker.ThemeButtonView;
import app.theme.picker.ThemeButtonViewProvider;

public final class BrowserServiceFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<KeyboardViews> keyboardViewsProvider;
    public final javax.inject.Provider<LifecycleObserverRegistry> lifecycleRegistryProvider;
    public final javax.inject.Provider<ThemeButtonView> themeButtonViewProvider;
    public final javax.inject.Provider<SkeletonDrawableFactory> skeletonFactoryProvider;

    public BrowserServiceFactory(javax.inject.Provider contextProvider, javax.inject.Provider keyboardViewsProvider, javax.inject.Provider lifecycleRegistryProvider, ThemeButtonViewProvider themeButtonViewProvider, javax.inject.Provider skeletonFactoryProvider) {
        this.contextProvider = contextProvider;
        this.keyboardViewsProvider = keyboardViewsProvider;
        this.lifecycleRegistryProvider = lifecycleRegistryProvider;
        // The double cast through raw Provider leaves the element type unchecked, so a provider
        // that yields something other than a ThemeButtonView fails with ClassCastException in
        // get().
        this.themeButtonViewProvider = (javax.inject.Provider<ThemeButtonView>) (javax.inject.Provider) themeButtonViewProvider;
        this.skeletonFactoryProvider = skeletonFactoryProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        KeyboardViews keyboardViews = this.keyboardViewsProvider.get();
        LifecycleObserverRegistry lifecycleRegistry = this.lifecycleRegistryProvider.get();
        ThemeButtonView themeButtonView = this.themeButtonViewProvider.get();
        SkeletonDrawableFactory skeletonFactory = this.skeletonFactoryProvider.get();
        return new ThemesButtonView(context, keyboardViews, lifecycleRegistry, themeButtonView, skeletonFactory);
    }
}
