/*
 * Exposes the Context from AppComponent.getContext() as a javax.inject.Provider; each get() asks
 * the component again, and a null return throws NullPointerException in Dagger's check.
 */
package providers;

import android.content.Context;

import app.keyboard.setup.AppComponent;

public final class ContextProvider implements javax.inject.Provider {
    public final AppComponent source;

    public ContextProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final Context context = this.source.getContext();
        dagger.internal.Preconditions.checkNotNullFromComponent(context);
        return context;
    }
}
