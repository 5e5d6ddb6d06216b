/*
 * Exposes the Android Handler from AppComponent.getHandler() as a javax.inject.Provider and asks
 * the component on each get(); a null result fails Dagger's check with NullPointerException.
 */
package providers;

import android.os.Handler;

import app.keyboard.setup.AppComponent;

public final class HandlerProvider implements javax.inject.Provider {
    public final AppComponent source;

    public HandlerProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final Handler handler = this.source.getHandler();
        dagger.internal.Preconditions.checkNotNullFromComponent(handler);
        return handler;
    }
}
