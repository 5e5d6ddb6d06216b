package app.keyboard.theme;

import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.ServiceProvider;
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider;

/**
 * Supplies the settings screen's [ImeLanguagesProvider], read from the keyboard service (a
 * [ServiceProvider]) on each call.
 */
public final class ThemeUsageProvider implements javax.inject.Provider<ImeLanguagesProvider> {
    public final KeyboardComponent keyboardComponent;

    public ThemeUsageProvider(KeyboardComponent keyboardComponent) {
        this.keyboardComponent = keyboardComponent;
    }

    @Override
    public final ImeLanguagesProvider get() {
        return ((ServiceProvider) keyboardComponent).getImeLanguagesProvider();
    }
}
