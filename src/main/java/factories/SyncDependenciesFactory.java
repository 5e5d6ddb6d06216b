package factories;

import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.sync.SyncDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SyncDependencies (the sync scheduler's delay calculator) from the preferences and the
 * client config provider, on every get(). SyncComponent builds it with kind 3.
 */
public final class SyncDependenciesFactory implements Factory {
    public final Provider preferencesProvider;
    public final Provider clientConfigProvider;
    public final int kind;

    public SyncDependenciesFactory(Provider preferencesProvider, Provider clientConfigProvider, int kind) {
        this.preferencesProvider = preferencesProvider;
        this.clientConfigProvider = clientConfigProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new SyncDependencies(
                (SdkPreferences) this.preferencesProvider.get(),
                (ClientConfigProvider) this.clientConfigProvider.get());
    }
}
