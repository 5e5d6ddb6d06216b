/*
 * Supplies the DispatcherProvider that the app component returns from getVibesRepository. Each get
 * call repeats that lookup and passes the result through FragmentTransactions.checkNotNull before
 * returning it, keeping no copy here.
 */
package app.di.providers;

import fragments.FragmentTransactions;

import app.di2.DispatcherProvider;
import app.keyboard.setup.AppComponent;

import javax.inject.Provider;

public final class ComponentProvider implements Provider<DispatcherProvider> {

    public final AppComponent component;

    public ComponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // javax.inject.Provider
    public final DispatcherProvider get() {
        DispatcherProvider dispatcherProvider = this.component.getVibesRepository();
        FragmentTransactions.checkNotNull(dispatcherProvider);
        return dispatcherProvider;
    }
}
