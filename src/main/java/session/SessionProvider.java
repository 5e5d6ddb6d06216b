package session;

import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.DatabaseProvider;
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds one of two types from a single provider: id 1 the DatabaseHolder over
 * a DatabaseProvider (DatabaseComponent), any other id the MochaLinkFactory over the SDK
 * preferences (SdkComponent). A new instance on each get().
 */
public final class SessionProvider implements Factory {
    public final Provider provider;
    public final int id;

    public SessionProvider(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 1:
                return new DatabaseHolder((DatabaseProvider) provider.get());
            default:
                return new MochaLinkFactory((SdkPreferences) provider.get());
        }
    }
}
