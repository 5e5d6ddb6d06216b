/*
 * Exposes the Navigator from KeyboardComponent.getNavigator() as a javax.inject.Provider; every
 * get() calls the component again, and Dagger's check throws NullPointerException for null.
 */
package providers;

import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.Navigator;

public final class NavigatorProvider implements javax.inject.Provider {
    public final KeyboardComponent source;

    public NavigatorProvider(final KeyboardComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final Navigator navigator = this.source.getNavigator();
        dagger.internal.Preconditions.checkNotNullFromComponent(navigator);
        return navigator;
    }
}
