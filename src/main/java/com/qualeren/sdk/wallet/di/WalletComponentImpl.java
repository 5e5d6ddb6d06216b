/*
 * Wires the wallet dependency graph once, in the constructor. The context, Moshi, base URLs and
 * preferences passed in are wrapped as instance providers, and each factory built after them is
 * wrapped in DoubleCheck so it yields one cached instance per component. Each factory stores the
 * provider references it is given, so construction order matters: a provider used before its field
 * is assigned would be passed as null. getUserSdkProvider exposes the resulting user SDK provider.
 */
package com.qualeren.sdk.wallet.di;

import android.content.Context;

import androidx.activity.WalletModule;

import home.VideoAdWrapper;

import com.qualeren.sdk.events.di.ApiServiceProvider_Factory;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.di.ApiValueProvider;
import com.qualeren.sdk.sync.SyncServiceProvider;
import com.qualeren.sdk.wallet.MochaUserSdk;
import com.qualeren.sdk.wallet.MochaUserSdkFactory;
import com.qualeren.sdk.wallet.MochaWalletSdk;
import com.qualeren.sdk.wallet.internal.AuthorizedApiClient;
import com.qualeren.sdk.wallet.internal.Session;
import com.qualeren.sdk.wallet.internal.UserApi;
import com.qualeren.sdk.wallet.internal.WalletApi;

import com.squareup.moshi.Moshi;

import di.providers.IndexedProvider;

public final class WalletComponentImpl implements WalletComponent {
    public javax.inject.Provider<MochaUserSdk> mochaUserSdkProvider;
    public dagger.internal.InstanceFactory moshiProvider;
    public javax.inject.Provider<MochaWalletSdk> walletSdkProvider;
    public javax.inject.Provider<String> userAgentProvider;
    public javax.inject.Provider<WalletApi> walletApiProvider;

    public dagger.internal.InstanceFactory baseUrlsProvider;

    public javax.inject.Provider<Session> walletSourceProvider;

    public javax.inject.Provider<AuthorizedApiClient> walletCacheProvider;

    public javax.inject.Provider<UserApi> eventsRepositoryProvider;

    public dagger.internal.InstanceFactory preferencesProvider;

    public WalletComponentImpl(WalletModule common, Context context, Moshi moshi, BaseUrls baseUrls, SdkPreferences preferences) {
        // dagger.internal.InstanceFactory.a wraps a plain argument so it can be passed wherever an javax.inject.Provider provider is
        // expected.
        baseUrlsProvider = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(baseUrls);
        dagger.internal.InstanceFactory moshiInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(moshi);
        this.moshiProvider = moshiInstance;
        dagger.internal.InstanceFactory contextProvider = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(context);
        // DoubleCheck caches the first result, so the user agent string is built once and shared
        // by the events API and the wallet service below.
        javax.inject.Provider<String> userAgent = dagger.internal.DoubleCheck.provider(new ApiValueProvider(
                common,
                contextProvider,
                1
        ));
        this.userAgentProvider = userAgent;
        // This single UserApi provider is shared by the user SDK and by walletCacheProvider, so
        // both receive the same instance.
        eventsRepositoryProvider = dagger.internal.DoubleCheck.provider(new ApiServiceProvider_Factory(
                common,
                baseUrlsProvider,
                moshiInstance,
                userAgent,
                1
        ));
        preferencesProvider = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(preferences);
        // The same cached Session goes to the user SDK and, through walletSourceProvider, to
        // walletCacheProvider.
        javax.inject.Provider<Session> session = dagger.internal.DoubleCheck.provider(new IndexedProvider(
                preferencesProvider,
                6
        ));
        walletSourceProvider = session;
        // Must follow the events and session providers above, because the factory captures their
        // current values when constructed.
        mochaUserSdkProvider = dagger.internal.DoubleCheck.provider(new MochaUserSdkFactory(
                eventsRepositoryProvider,
                moshiInstance,
                session
        ));
        // Reads the userAgentProvider field, which is safe only because it was assigned earlier in
        // this constructor.
        walletApiProvider = dagger.internal.DoubleCheck.provider(new WalletServiceFactory(
                common,
                baseUrlsProvider,
                moshiInstance,
                userAgentProvider,
                preferencesProvider
        ));
        // Built from the shared UserApi, Moshi and Session providers, and cached as the
        // component's single AuthorizedApiClient.
        walletCacheProvider = dagger.internal.DoubleCheck.provider(new VideoAdWrapper(
                eventsRepositoryProvider,
                moshiInstance,
                walletSourceProvider,
                3
        ));
        // Built last because it depends on both walletApiProvider and walletCacheProvider already
        // being assigned.
        walletSdkProvider = dagger.internal.DoubleCheck.provider(new SyncServiceProvider(
                moshiInstance,
                walletApiProvider,
                walletCacheProvider,
                1
        ));
    }

    /** The name MochaSdk.start reads the user SDK's provider under. */
    public javax.inject.Provider<MochaUserSdk> getUserSdkProvider() {
        // Returns the DoubleCheck wrapper, so repeated get() calls share one MochaUserSdk.
        return mochaUserSdkProvider;
    }
}
