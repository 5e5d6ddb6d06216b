/*
 * Dagger factory whose get builds a new ThemeRetryHolder on each call; ProviderHolder keeps one
 * shared factory instance.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import dagger.internal.Factory;

public final class ThemesProvider implements Factory {

    public static final class ProviderHolder {

        public static final ThemesProvider INSTANCE = new ThemesProvider();
    }

    @Override
    public final Object get() {
        return new ThemeRetryHolder();
    }
}
