/*
 * Supplies the Handler from the app component, fetching it on every get call rather than caching
 * it, after a FragmentTransactions.checkNotNull pass.
 */
package app.di.providers;

import fragments.FragmentTransactions;

import android.os.Handler;

import app.keyboard.setup.AppComponent;

import javax.inject.Provider;

public final class HandlerProvider implements Provider<Handler> {

    public final AppComponent component;

    public HandlerProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // javax.inject.Provider
    public final Handler get() {
        Handler handler = this.component.getHandler();
        FragmentTransactions.checkNotNull(handler);
        return handler;
    }
}
