package app.factory;

import android.content.Context;

import app.di.providers.SkeletonDrawableFactory;

import app.keyboard.ui2.KeyboardViews;
import app.keyboard.ui2.LifecycleObserverRegistry;

import app.theme.picker.ThemeButtonView;
import app.theme.picker.ThemeButtonViewProvider;

/**
 * get builds a new ThemesButtonView on every call and resolves all five providers each time.
 * Nothing is cached.
 */
public final class BrowserServiceFactory implements ok.c_2 {
    public final ml.a_2<Context> contextProvider;
    public final ml.a_2<KeyboardViews> keyboardViewsProvider;
    public final ml.a_2<LifecycleObserverRegistry> lifecycleRegistryProvider;
    public final ml.a_2<ThemeButtonView> themeButtonViewProvider;
    public final ml.a_2<SkeletonDrawableFactory> skeletonFactoryProvider;

    public BrowserServiceFactory(ml.a_2 contextProvider, ml.a_2 keyboardViewsProvider, ml.a_2 lifecycleRegistryProvider, ThemeButtonViewProvider themeButtonViewProvider, ml.a_2 skeletonFactoryProvider) {
        this.contextProvider = contextProvider;
        this.keyboardViewsProvider = keyboardViewsProvider;
        this.lifecycleRegistryProvider = lifecycleRegistryProvider;
        // The double cast lets the concrete ThemeButtonViewProvider be stored as a generic
        // provider. get then relies on it returning a ThemeButtonView.
        this.themeButtonViewProvider = (ml.a_2<ThemeButtonView>) (ml.a_2) themeButtonViewProvider;
        this.skeletonFactoryProvider = skeletonFactoryProvider;
    }

    @Override
    public final Object get() {
        // Providers are resolved in the order of the ThemesButtonView constructor arguments.
        Context context = this.contextProvider.get();
        KeyboardViews keyboardViews = this.keyboardViewsProvider.get();
        LifecycleObserverRegistry lifecycleRegistry = this.lifecycleRegistryProvider.get();
        ThemeButtonView themeButtonView = this.themeButtonViewProvider.get();
        SkeletonDrawableFactory skeletonFactory = this.skeletonFactoryProvider.get();
        return new ThemesButtonView(context, keyboardViews, lifecycleRegistry, themeButtonView, skeletonFactory);
    }
}
