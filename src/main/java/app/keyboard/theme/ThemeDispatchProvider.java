package app.keyboard.theme;

import app.keyboard.ui2.KeyboardComponent;
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;

/**
 * Supplies the settings screen's [RichInputMethodManager], the keyboard's shared instance; the
 * keyboard component is only null-checked.
 */
public final class ThemeDispatchProvider implements javax.inject.Provider<RichInputMethodManager> {
    public final KeyboardComponent keyboardComponent;

    public ThemeDispatchProvider(KeyboardComponent keyboardComponent) {
        this.keyboardComponent = keyboardComponent;
    }

    @Override
    public final RichInputMethodManager get() {
        keyboardComponent.getClass();
        return RichInputMethodManager.getInstance();
    }
}
