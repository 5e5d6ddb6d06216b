package config;

import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ClientConfigProvider from the SDK preferences, the root campaign id and the locale
 * detector on each get() (SdkComponent's storeProvider, id 2).
 */
public final class ClientConfigFactory implements Factory {
    public final Provider preferencesProvider;
    public final Provider campaignIdProvider;
    public final Provider localeProvider;
    public final int id;

    public ClientConfigFactory(Provider preferencesProvider, Provider campaignIdProvider, Provider localeProvider, int id) {
        this.preferencesProvider = preferencesProvider;
        this.campaignIdProvider = campaignIdProvider;
        this.localeProvider = localeProvider;
        this.id = id;
    }

    @Override
    public final Object get() {
        return new ClientConfigProvider((SdkPreferences) preferencesProvider.get(),
                (String) campaignIdProvider.get(), (LocaleDetector) localeProvider.get());
    }
}
