/*
 * Dagger factory for SettingsModel: it holds six providers and, on every get, asks each for a
 * value, casts it to the type the constructor takes and passes them in constructor order. Nothing
 * is cached, so each get calls every provider again and builds a new SettingsModel.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.Context;

import analytics.AnalyticsBackend;
import app.keyboard.theme.KeyboardDrawables;
import app.keyboard.ui2.KeyboardComponent;
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;

/**
 * Creates the keyboard settings screen's [SettingsModel] from its providers, in constructor order;
 * each call builds a new one.
 */
public final class SettingsModel_Factory implements dagger.internal.Factory<SettingsModel> {
    /**
     * The providers are raw types, so each must supply the type that get casts it to; any other
     * value makes get throw ClassCastException.
     */
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider stylesProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider keyboardComponentsProvider;
    public final javax.inject.Provider richInputMethodManagerProvider;
    public final javax.inject.Provider imeLanguagesProvider;

    public SettingsModel_Factory(javax.inject.Provider contextProvider, javax.inject.Provider stylesProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider keyboardComponentsProvider, javax.inject.Provider richInputMethodManagerProvider, javax.inject.Provider imeLanguagesProvider) {
        this.contextProvider = contextProvider;
        this.stylesProvider = stylesProvider;
        this.analyticsProvider = analyticsProvider;
        this.keyboardComponentsProvider = keyboardComponentsProvider;
        this.richInputMethodManagerProvider = richInputMethodManagerProvider;
        this.imeLanguagesProvider = imeLanguagesProvider;
    }

    @Override
    public final SettingsModel get() {
        // The providers are called left to right, context first; if one throws, no SettingsModel
        // is built.
        return new SettingsModel((Context) contextProvider.get(), (KeyboardDrawables) stylesProvider.get(),
                (AnalyticsBackend) analyticsProvider.get(), (KeyboardComponent) keyboardComponentsProvider.get(),
                (RichInputMethodManager) richInputMethodManagerProvider.get(),
                (ImeLanguagesProvider) imeLanguagesProvider.get());
    }
}
