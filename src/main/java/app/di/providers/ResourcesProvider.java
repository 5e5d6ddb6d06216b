/*
 * Supplies the StrategyProvider that the app component returns from getSettingsStore, so the type
 * comes from that method and not from this class's name. Each get repeats the lookup and the
 * FragmentTransactions.checkNotNull call.
 */
package app.di.providers;

import fragments.FragmentTransactions;

import app.keyboard.setup.AppComponent;
import app.strategy.StrategyProvider;

import javax.inject.Provider;

public final class ResourcesProvider implements Provider<StrategyProvider> {

    public final AppComponent component;

    public ResourcesProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // javax.inject.Provider
    public final StrategyProvider get() {
        StrategyProvider strategyProvider = this.component.getSettingsStore();
        FragmentTransactions.checkNotNull(strategyProvider);
        return strategyProvider;
    }
}
