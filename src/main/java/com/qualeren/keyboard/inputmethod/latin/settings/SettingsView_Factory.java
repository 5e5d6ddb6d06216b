/*
 * Dagger factory holding five raw providers. get() resolves every one of them and casts the
 * results to Context, KeyboardViews, KeyboardEditor, LifecycleObserverRegistry and
 * KeyboardDrawables before calling the SettingsView constructor.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.Context;

import app.keyboard.theme.KeyboardDrawables;
import app.keyboard.ui2.KeyboardEditor;
import app.keyboard.ui2.KeyboardViews;
import app.keyboard.ui2.LifecycleObserverRegistry;

/**
 * Creates the keyboard settings screen's [SettingsView] from its providers, in constructor order;
 * each call builds a new one.
 */
public final class SettingsView_Factory implements dagger.internal.Factory<SettingsView> {
    /**
     * The field names do not all match what the providers yield: viewsHandlerProvider gives
     * KeyboardViews, lifecycleOwnerProvider a LifecycleObserverRegistry, and stylesProvider
     * KeyboardDrawables.
     */
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider viewsHandlerProvider;
    public final javax.inject.Provider editorProvider;
    public final javax.inject.Provider lifecycleOwnerProvider;
    public final javax.inject.Provider stylesProvider;

    public SettingsView_Factory(javax.inject.Provider contextProvider, javax.inject.Provider viewsHandlerProvider, javax.inject.Provider editorProvider, javax.inject.Provider lifecycleOwnerProvider, javax.inject.Provider stylesProvider) {
        this.contextProvider = contextProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.editorProvider = editorProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.stylesProvider = stylesProvider;
    }

    @Override
    public final SettingsView get() {
        // Each provider is asked again on every get(), so whether two views share these parts
        // depends on how those providers are scoped. A provider returning an unexpected type
        // throws ClassCastException here.
        return new SettingsView((Context) contextProvider.get(), (KeyboardViews) viewsHandlerProvider.get(),
                (KeyboardEditor) editorProvider.get(), (LifecycleObserverRegistry) lifecycleOwnerProvider.get(),
                (KeyboardDrawables) stylesProvider.get());
    }
}
