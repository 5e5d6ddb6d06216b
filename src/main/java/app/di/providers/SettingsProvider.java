/*
 * Supplies the ThemeStoreContract that the app component returns from getImageLoader. The lookup
 * and the FragmentTransactions.checkNotNull call are repeated on every get, and nothing is stored
 * here.
 */
package app.di.providers;

import fragments.FragmentTransactions;

import app.keyboard.setup.AppComponent;
import app.themes2.ThemeStoreContract;

import javax.inject.Provider;

public final class SettingsProvider implements Provider<ThemeStoreContract> {

    public final AppComponent component;

    public SettingsProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // javax.inject.Provider
    public final ThemeStoreContract get() {
        ThemeStoreContract themeStore = this.component.getImageLoader();
        FragmentTransactions.checkNotNull(themeStore);
        return themeStore;
    }
}
