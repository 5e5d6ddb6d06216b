/*
 * Supplies the AnalyticsBackend that the app component returns from getLogger. Each get call
 * fetches it again and runs it through FragmentTransactions.checkNotNull before returning it.
 */
package app.di.providers;

import fragments.FragmentTransactions;

import analytics.AnalyticsBackend;

import app.keyboard.setup.AppComponent;

import javax.inject.Provider;

public final class StoreProvider implements Provider<AnalyticsBackend> {

    public final AppComponent component;

    public StoreProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // javax.inject.Provider
    public final AnalyticsBackend get() {
        AnalyticsBackend analytics = this.component.getLogger();
        FragmentTransactions.checkNotNull(analytics);
        return analytics;
    }
}
