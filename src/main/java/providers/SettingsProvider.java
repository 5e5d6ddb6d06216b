package providers;

import app.keyboard.setup.AppComponent;

import app.keyboard.ui2.MonetizationConfig;

public final class SettingsProvider implements ml.a_2 {
    public final AppComponent source;

    public SettingsProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Despite the class name, this supplies the keyboard preferences, typed as
        // MonetizationConfig, on every call.
        final MonetizationConfig keyboardPreferences = this.source.getKeyboardPreferences();
        a0.g_2.o(keyboardPreferences);
        return keyboardPreferences;
    }
}
