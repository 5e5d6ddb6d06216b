/*
 * Supplies the NetworkMonitor that the app component returns from getEventBus. On every get call
 * the lookup and the FragmentTransactions.checkNotNull call are repeated, and no copy is kept.
 */
package app.di.providers;

import fragments.FragmentTransactions;

import app.keyboard.setup.AppComponent;
import app.network.NetworkMonitor;

import javax.inject.Provider;

public final class TrackerProvider implements Provider<NetworkMonitor> {

    public final AppComponent component;

    public TrackerProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // javax.inject.Provider
    public final NetworkMonitor get() {
        NetworkMonitor networkMonitor = this.component.getEventBus();
        FragmentTransactions.checkNotNull(networkMonitor);
        return networkMonitor;
    }
}
