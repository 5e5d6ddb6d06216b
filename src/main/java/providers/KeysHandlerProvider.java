/*
 * Exposes the SizeChangedRegistry returned by KeyboardComponent.getKeysHandler() as a
 * javax.inject.Provider; each get() calls the component anew, and Dagger's check throws
 * NullPointerException when it returns null.
 */
package providers;

import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.SizeChangedRegistry;

public final class KeysHandlerProvider implements javax.inject.Provider {
    public final KeyboardComponent source;

    public KeysHandlerProvider(final KeyboardComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final SizeChangedRegistry keysHandler = this.source.getKeysHandler();
        dagger.internal.Preconditions.checkNotNullFromComponent(keysHandler);
        return keysHandler;
    }
}
