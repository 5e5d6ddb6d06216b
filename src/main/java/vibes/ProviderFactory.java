/*
 * Wraps the keyboard drawables in a new PlaceholderAdapter.StylesHolder on every get, reading the
 * provider anew each time.
 */
package vibes;

import app.keyboard.ui.KeyboardDrawables;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<PlaceholderAdapter.StylesHolder> {
    public final Provider<KeyboardDrawables> providerProvider;

    public ProviderFactory(Provider<KeyboardDrawables> providerProvider) {
        this.providerProvider = providerProvider;
    }

    @Override
    public final PlaceholderAdapter.StylesHolder get() {
        return new PlaceholderAdapter.StylesHolder(providerProvider.get());
    }
}
