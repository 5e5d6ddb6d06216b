/*
 * Exposes the MonetizationConfig returned by AppComponent.getKeyboardPreferences() as a
 * javax.inject.Provider; every get() calls the component again, and Dagger's check throws
 * NullPointerException if it returns null.
 */
package providers;

import app.keyboard.setup.AppComponent;

import app.keyboard.ui2.MonetizationConfig;

public final class SettingsProvider implements javax.inject.Provider {
    public final AppComponent source;

    public SettingsProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final MonetizationConfig keyboardPreferences = this.source.getKeyboardPreferences();
        dagger.internal.Preconditions.checkNotNullFromComponent(keyboardPreferences);
        return keyboardPreferences;
    }
}
