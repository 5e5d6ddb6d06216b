/*
 * Builds one of three objects on each get call, picked by kind, using three providers whose values
 * become the constructor arguments. Each kind reads all three providers once, in first, second,
 * third order, then constructs a new instance. The provider put in each slot must therefore match
 * the kind chosen at construction.
 */
package app.di.providers;

import android.content.Context;

import app.themes2.ThemeStoreContract;

import com.qualeren.sdk.events.internal.data.EventPayloadAdapter;
import com.qualeren.sdk.events.internal.data.EventUserIdProvider;
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.sync.SyncLogger;
import com.qualeren.sdk.sync.SyncScheduler;
import com.qualeren.sdk.sync.SyncWorkScheduler;

import dagger.internal.Factory;

import di.providers.BackgroundStyles;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

public final class SyncServiceFactory implements Factory {
    public final int kind;
    /**
     * The meaning of each slot depends on kind: slot one is a theme store for kind 0, a Moshi
     * codec for kind 1 and a Context for any other kind.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public SyncServiceFactory(Provider provider, Provider provider2, Provider provider3, int kind) {
        this.kind = kind;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                ThemeStoreContract themeStoreContract = (ThemeStoreContract) this.firstProvider.get();
                BackgroundStyles backgroundStyles = (BackgroundStyles) this.secondProvider.get();
                Context context = (Context) this.thirdProvider.get();
                // Context is read last but passed first, so here the order in which providers are
                // read differs from the order of the arguments.
                return new SkeletonDrawableFactory(context, themeStoreContract, backgroundStyles);
            case 1:
                Moshi codec = (Moshi) this.firstProvider.get();
                ClientConfigProvider clientConfigProvider = (ClientConfigProvider) this.secondProvider.get();
                EventUserIdProvider eventUserIdProvider = (EventUserIdProvider) this.thirdProvider.get();
                return new EventPayloadAdapter(codec, clientConfigProvider, eventUserIdProvider);
            // Any kind other than 0 or 1 lands here.
            default:
                Context context2 = (Context) this.firstProvider.get();
                SyncLogger syncLogger = (SyncLogger) this.secondProvider.get();
                SyncScheduler syncScheduler = (SyncScheduler) this.thirdProvider.get();
                return new SyncWorkScheduler(context2, syncLogger, syncScheduler);
        }
    }
}
