package monitors;

import androidx.lifecycle.MutableLiveData;

import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.sync.SyncStatusMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the SyncStatusMonitor from the preferences, the database holder and the live data the
 * sync status is posted to (MochaSdk's syncStatusLiveData). SyncComponent builds it with kind 2.
 */
public final class SyncStatusMonitorFactory implements Factory {
    public final Provider preferencesProvider;
    public final Provider databaseProvider;
    public final Provider liveDataProvider;
    public final int kind;

    public SyncStatusMonitorFactory(Provider preferencesProvider, Provider databaseProvider, Provider liveDataProvider, int kind) {
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
        this.liveDataProvider = liveDataProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new SyncStatusMonitor(
                (SdkPreferences) this.preferencesProvider.get(),
                (DatabaseHolder) this.databaseProvider.get(),
                (MutableLiveData) this.liveDataProvider.get());
    }
}
