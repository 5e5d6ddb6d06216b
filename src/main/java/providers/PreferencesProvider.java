/*
 * Exposes the NetworkInterceptor returned by AppComponent.getCoroutineScope() as a
 * javax.inject.Provider; each get() asks the component afresh, and a null return throws
 * NullPointerException in Dagger's check.
 */
package providers;

import app.keyboard.setup.AppComponent;

import app.util.NetworkInterceptor;

public final class PreferencesProvider implements javax.inject.Provider {
    public final AppComponent source;

    public PreferencesProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final NetworkInterceptor coroutineScope = this.source.getCoroutineScope();
        dagger.internal.Preconditions.checkNotNullFromComponent(coroutineScope);
        return coroutineScope;
    }
}
