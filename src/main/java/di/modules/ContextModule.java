/*
 * Builds a ThemePreferences provider from the host component's Context: ContextProvider reads the
 * context from the host, and ScopedProvider with index 0 turns it into ThemePreferences.
 */
package di.modules;

import dagger.internal.Preconditions;

import android.content.Context;

import app.keyboard.setup.AppComponent;

public final class ContextModule {
    public javax.inject.Provider<app.theme.ThemePreferences> provider;

    public ContextModule(AppComponent host) {
        javax.inject.Provider<Context> provider = new ContextProvider(host);

        // DoubleCheck caches the first ThemePreferences built, so later gets return that instance,
        // and the context is read only once.
        this.provider = dagger.internal.DoubleCheck.provider(new ScopedProvider(provider, 0));
    }

    public static final class ContextProvider implements javax.inject.Provider<Context> {
        public final AppComponent host;

        public ContextProvider(AppComponent host) {
            this.host = host;
        }

        @Override
        public Context get() {
            Context appContext = host.getContext();
            // Throws if the host component returns a null Context, rather than passing null on to
            // ThemePreferences.
            Preconditions.checkNotNullFromComponent(appContext);
            return appContext;
        }
    }
}
